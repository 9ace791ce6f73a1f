package com.example.walking_punch.adapter;

import android.content.Context;

import com.example.walking_punch.bean.FeedBackMsgBean;

/**
 * Rows of the user's feedback: what was sent, the day, and the service's reply.
 */
public class FeedBackMsgAdapter extends RecordRowAdapter<FeedBackMsgBean> {
    public FeedBackMsgAdapter(Context context) {
        super(context);
    }

    @Override
    void bind(MyViewHolder holder, FeedBackMsgBean bean) {
        holder.item_time.setText(bean.getContent());
        holder.time_state.setText(bean.getTime());
        holder.item_type.setText(bean.getReply() == null ? "等待回复" : "回复：" + bean.getReply());
    }
}
