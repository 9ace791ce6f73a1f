package com.example.walking_punch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.walking_punch.R;
import com.example.walking_punch.bean.FeedBackMsgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the user's feedback: what was sent, the day, and the service's reply.
 */
public class FeedBackMsgAdapter extends RecyclerView.Adapter<FeedBackMsgAdapter.MyViewHolder> {
    private Context mContext;
    private List<FeedBackMsgBean> listBeans = new ArrayList<>();

    public FeedBackMsgAdapter(Context context) {
        this.mContext = context;
    }

    public void loadData(List<FeedBackMsgBean> listBeans) {
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_with_draw_record_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        FeedBackMsgBean bean = listBeans.get(position);
        holder.item_time.setText(bean.getContent());
        holder.time_state.setText(bean.getTime());
        holder.item_type.setText(bean.getReply() == null ? "等待回复" : "回复：" + bean.getReply());
    }

    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item_time;
        TextView time_state;
        TextView item_type;

        MyViewHolder(View view) {
            super(view);
            item_time = view.findViewById(R.id.item_time);
            time_state = view.findViewById(R.id.time_state);
            item_type = view.findViewById(R.id.item_type);
        }
    }
}
