/*
 * Fills the shared three-text record row from one coin record, through RecordRowAdapter's bind
 * hook.
 */
package com.example.walking_punch.adapter;

import android.content.Context;

import com.example.walking_punch.bean.FinanceDetailBean;

/**
 * Rows of the user's coin records: title, day and coins.
 */
public class FinanceDetailAdapter extends RecordRowAdapter<FinanceDetailBean.DetailsListBean> {
    public FinanceDetailAdapter(Context context) {
        super(context);
    }

    @Override
    void bind(MyViewHolder holder, FinanceDetailBean.DetailsListBean bean) {
        holder.item_time.setText(bean.getTitle());
        holder.time_state.setText(bean.getTime());
        // Only a positive amount gets a plus sign: 5 gives "+5金币", -3 gives "-3金币", and 0 gives
        // "0金币".
        holder.item_type.setText((bean.getCoin() > 0 ? "+" : "") + bean.getCoin() + "金币");
    }
}
