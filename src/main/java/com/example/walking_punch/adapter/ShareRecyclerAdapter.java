/*
 * Shows the share panel's entries, each an icon resource and a name. loadData replaces the list
 * and rebinds all rows. Each bind attaches a click handler that reports the row's position to the
 * optional OnItemClickListener. The caller maps the position back to its own list.
 */
package com.example.walking_punch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.walking_punch.R;
import com.example.walking_punch.bean.ShareLayoutBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The share panel's entries: icon and name; a tap reports its position.
 */
public class ShareRecyclerAdapter extends RecyclerView.Adapter<ShareRecyclerAdapter.MyViewHolder> {
    private Context mContext;
    private List<ShareLayoutBean> listBeans = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ShareRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list reference. It must not be null, since getItemCount reads its size
     * with no guard.
     */
    public void loadData(List<ShareLayoutBean> listBeans) {
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_share_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        ShareLayoutBean bean = listBeans.get(position);
        // getIcon is used as a drawable resource id, not a URL.
        holder.item_share_iv.setImageResource(bean.getIcon());
        holder.item_share_tv.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position given at bind time. loadData rebinds every row, so
                    // after a reload the position matches the new list.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fails if loadData was given null, as the list is used without a check.
        return listBeans.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView item_share_iv;
        TextView item_share_tv;

        MyViewHolder(View view) {
            super(view);
            item_share_iv = view.findViewById(R.id.item_share_iv);
            item_share_tv = view.findViewById(R.id.item_share_tv);
        }
    }
}
