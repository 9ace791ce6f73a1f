/*
 * Shows a list of image paths as rows. Each row loads its image from the base URL in
 * MyApplication.userBean plus the path, and gets a fixed second image chosen by position. loadData
 * copies the paths in and redraws, onCreateViewHolder inflates item_more_task_detail_layout, and
 * onBindViewHolder loads the image and picks the marker. Rows have no click handling.
 */
package com.example.walking_punch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.walking_punch.R;
import com.example.walking_punch.base.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class MoreTaskDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<String> mBeans=new ArrayList<>();

    public MoreTaskDetailAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Copies the list's entries into the adapter's own list and redraws all rows. A null list
     * gives zero rows.
     */
    public void loadData(List<String> listBeans) {
        mBeans.clear();
        if (listBeans != null)
            this.mBeans.addAll(listBeans);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_more_task_detail_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null path skips the whole row, so a recycled row keeps its previous image and marker.
        final String path = mBeans.get(position);
        MyViewHolder myHolder = (MyViewHolder) holder;

        if (path != null) {
            // default_img is shown while loading and stays if the load fails.
            Glide.with(mContext)
                    .load(MyApplication.userBean.getBaseurl()+path)
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img).into(myHolder.more_icon);
            // The marker depends on position: 0 gets one, 1 gets two, and every later position,
            // for example 5, gets three.
            if (position==0){
                myHolder.more_icon2.setImageResource(R.mipmap.one);
            }else  if (position==1){
                myHolder.more_icon2.setImageResource(R.mipmap.two);
            }else {
                myHolder.more_icon2.setImageResource(R.mipmap.three);
            }
        }
    }

    @Override
    public int getItemCount() {
        // mBeans is only cleared and refilled, never set to null, so the count is always the list
        // size.
        return mBeans!=null?mBeans.size():0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.more_icon)
        ImageView more_icon;
        @BindView(R.id.item_icon_2)
        ImageView more_icon2;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
