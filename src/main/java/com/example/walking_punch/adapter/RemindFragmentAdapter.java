/*
 * Shows a list of remind settings, each row a name and a selectable image, and reports row clicks
 * to a listener. With type 1, every row's selection follows its own check flag. With any other
 * type, a position set through setDefSelect overrides the flags so only that row is selected, and
 * until one is set the flags are used.
 */
package com.example.walking_punch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.walking_punch.R;
import com.example.walking_punch.bean.RemindSettingBean;

import java.util.ArrayList;
import java.util.List;

public class RemindFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<RemindSettingBean> mBeans = new ArrayList<>();
    /**
     * -1 means no row has been chosen through setDefSelect; any other value is the one selected
     * position when type is not 1.
     */
    private int defItem = -1;
    private int type;
    public RemindFragmentAdapter(Context mContext, List<RemindSettingBean> list, int type) {
        this.mContext = mContext;
        // Holds the caller's list itself, so later changes to it show after a refresh; a null list
        // gives zero rows.
        this.mBeans = list;
        this.type = type;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_remind_layout, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        RemindSettingBean mBean = mBeans.get(position);

        MyViewHolder holder = (MyViewHolder) viewHolder;

        holder.mName.setText(mBean.getName());
        if(type == 1){
            holder.item_iv.setSelected(mBean.isCheck());
        }else {
            // Example: defItem 2 selects row 2 and unselects every other row, whatever their check
            // flags say.
            if(defItem != -1){
                if(defItem == position){
                    holder.item_iv.setSelected(true);
                }else {
                    holder.item_iv.setSelected(false);
                }
            }else {
                holder.item_iv.setSelected(mBean.isCheck());
            }
        }

        // The position reported is the one captured at this binding; a listener set later still
        // receives clicks, as the field is read at click time.
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setDefSelect(int position){
        // Passing -1 returns the rows to their check flags; every row is rebound so the old
        // selection is cleared.
        defItem = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mBeans != null ? mBeans.size():0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name)
        TextView mName;
        @BindView(R.id.item_iv)
        ImageView item_iv;
        @BindView(R.id.item_layout)
        RelativeLayout item_layout;



        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


}
