/*
 * Shows a list of more-task entries as RecyclerView rows of icon, title, description and coin
 * count, and reports row taps to an optional listener. loadData fills the adapter's list and
 * redraws, onCreateViewHolder inflates item_more_task_layout, and MyViewHolder binds its views by
 * annotation. onBindViewHolder then fills one row from the list entry at that position. The icon
 * URL is the base URL held in MyApplication.userBean followed by the entry's icon path.
 */
package com.example.walking_punch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.walking_punch.R;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.MoreTaskBean;

import java.util.ArrayList;
import java.util.List;

public class MoreTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty, and in the shown code it is only cleared and refilled in place by loadData,
     * never replaced, so it does not become null.
     */
    private List<MoreTaskBean.MoreTask> mBeans=new ArrayList<>();


    public MoreTaskAdapter(Context context) {
        this.mContext = context;


    }

    /**
     * Copies the given list's entries into the adapter's own list, so the caller's list is never
     * emptied, then redraws every row. A null list makes getItemCount report zero.
     */
    public void loadData(List<MoreTaskBean.MoreTask> listBeans) {
        mBeans.clear();
        if (listBeans != null)
            this.mBeans.addAll(listBeans);
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_more_task_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry skips the whole block, so a recycled row keeps showing its previous texts,
        // icon and click listener.
        final MoreTaskBean.MoreTask bean = mBeans.get(position);
        MyViewHolder myHolder = (MyViewHolder) holder;

        if (bean != null) {
            // The icon loads from the base URL plus the icon path and is cropped to a circle.
            // default_img shows while it loads and replaces it if the load fails.
            Glide.with(mContext).load(  MyApplication.userBean.getBaseurl()+bean.getIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.default_img).error(R.mipmap.default_img).into(myHolder.more_icon);
            myHolder.more_title.setText(bean.getTitle());
            // Concatenating with an empty string turns the coin value into text.
            myHolder.more_coin.setText(bean.getCoin() + "");
            myHolder.more_time.setText(bean.getDesc());

            // The handler reports the position this row was bound at, and each bind sets a new
            // handler that replaces the old one on the reused layout.
            myHolder.constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mBeans != null ? mBeans.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.more_icon)
        ImageView more_icon;
        @BindView(R.id.more_title)
        TextView more_title;
        @BindView(R.id.more_time)
        TextView more_time;
        @BindView(R.id.more_coin)
        TextView more_coin;
        @BindView(R.id.item_layout)
        ConstraintLayout constraintLayout;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null until setOnItemClickListener is called. Taps are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(final OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
