/*
 * Shows a list of sports, each row an image, title, description, intro and a status button, and
 * reports the sportsId of a row whose button is pressed while its status is 0. loadData replaces
 * the rows. onBindViewHolder loads the image from the user's base url and sets the button's label,
 * colour and click handler from the status.
 */
package com.example.walking_punch.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.walking_punch.R;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.SportsBean;

import java.util.ArrayList;
import java.util.List;

public class SportsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Owned by the adapter and only refilled through loadData, so it is never null.
     */
    private List<SportsBean.SportsListBean> mBeans=new ArrayList<>();
    public SportsAdapter(Context mContext) {
        this.mContext=mContext;
    }

    /**
     * The adapter's own list is emptied, then filled with the passed list's entries, so the
     * caller's list is never emptied; a null list gives zero rows.
     */
    public void loadData(List<SportsBean.SportsListBean> list){
        mBeans.clear();
        if(list!=null)
            mBeans.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent for layout params but not attached, as RecyclerView attaches it
        // itself.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_sports_layout,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        SportsBean.SportsListBean bean=mBeans.get(i);
        MyViewHolder holder= (MyViewHolder) viewHolder;
        // A null entry leaves the holder as its last binding set it.
        if(bean!=null){
            // The image address is the base url of MyApplication.userBean joined to the row's img,
            // so userBean must be set before rows bind; the placeholder shows until the image
            // loads.
            Glide.with(mContext).load(MyApplication.userBean.getBaseurl()+bean.getImg()).centerCrop().placeholder(R.mipmap.table_tennis).into(holder.item_exercise_iv);
            holder.item_item.setText(bean.getTitle());
            holder.title_tv.setText(bean.getDesc());
            holder.item_calorie.setText(bean.getIntro());

            // The button background must be a GradientDrawable, otherwise this cast throws. Each
            // row colours its own copy, so the rows do not share the last row's colour.
            GradientDrawable drawable= (GradientDrawable) holder.mBtn.getBackground().mutate();

            // Status 0 is the only pressable state, and its listener sends that row's sportsId.
            // Statuses 1 and 2 remove the listener so a recycled button does not report the row it
            // showed before.
            if(bean.getStatus()==0){
                holder.mBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(mOnItemClickListener != null){
                            // The listener field is read at click time, so one set after binding
                            // still receives the press.
                            mOnItemClickListener.onItemClick(bean.getSportsId());
                        }

                    }
                });
                holder.mBtn.setText("去运动");
                drawable.setColor(Color.parseColor("#0088FF"));
                drawable.setStroke(1,Color.parseColor("#0088FF"));
            }else if(bean.getStatus()==1){
                holder.mBtn.setOnClickListener(null);
                holder.mBtn.setText("已完成");
                drawable.setColor(Color.parseColor("#CFCFCF"));
                drawable.setStroke(1,Color.parseColor("#CFCFCF"));
            }else if(bean.getStatus()==2){
                holder.mBtn.setText("进行中");
                holder.mBtn.setOnClickListener(null);
                drawable.setColor(Color.parseColor("#FFBB47"));
                drawable.setStroke(1,Color.parseColor("#FFBB47"));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mBeans != null ? mBeans.size():0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.copy2)
        TextView mBtn;
        @BindView(R.id.item_item)
        TextView item_item;
        @BindView(R.id.item_exercise_iv)
        ImageView item_exercise_iv;
        @BindView(R.id.item_calorie)
        TextView item_calorie;
        @BindView(R.id.title_tv)
        TextView title_tv;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(int sportsId);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
