/*
 * Shows the background pictures from a list of ImgListBean. Each picture is loaded through Glide
 * from the user's base URL plus its path. loadData swaps the whole list and redraws every row.
 * Each bind sets the row's selected state from the bean's isUse flag and points the row's click at
 * the listener. A listener has to be set through setOnImageItemClickListener before any row can be
 * tapped.
 */
package com.example.walking_punch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.walking_punch.R;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.DifferChangeBean;
import com.example.walking_punch.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * The background pictures to choose from, in a row; the one in use is framed. A tap goes to the
 * listener with the picture and its position.
 */
public class DifferChangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<DifferChangeBean.ImgListBean> listBeans = new ArrayList<>();
    private OnImageItemClickListener listener;

    public interface OnImageItemClickListener {
        void onImageItemClick(DifferChangeBean.ImgListBean image, int position);
    }

    public DifferChangeAdapter(Context context) {
        this.mContext = context;
    }

    public void loadData(List<DifferChangeBean.ImgListBean> listBeans) {
        // Keeps the given list itself rather than a copy, so it must not be null: getItemCount
        // reads its size directly.
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    public void setOnImageItemClickListener(OnImageItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_differ_change_layout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final DifferChangeBean.ImgListBean bean = listBeans.get(position);
        ImageView image = holder.itemView.findViewById(R.id.item_differ_iv);
        // Set on every bind, true or false, so a reused holder never keeps the selected state of
        // the row it showed before. Only isUse == 1 counts as in use.
        holder.itemView.setSelected(bean.getIsUse() == 1);
        // The base URL and the image path are joined with nothing added between them. The
        // placeholder shows until the load finishes.
        Glide.with(mContext)
                .load(MyApplication.userBean.getBaseurl() + bean.getImg())
                .transform(new GlideRoundTransform(5))
                .placeholder(R.mipmap.differ_default_icon)
                .into(image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time instead of the bound one, so it stays right after
                // rows shift. It is NO_POSITION while the row is being removed.
                listener.onImageItemClick(bean, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }
}
