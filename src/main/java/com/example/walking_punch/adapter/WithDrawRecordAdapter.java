/*
 * Fills the shared three-text record row from one withdrawal, through RecordRowAdapter's bind
 * hook.
 */
package com.example.walking_punch.adapter;

import android.content.Context;

import com.example.walking_punch.bean.WithDrawRecordBean;

/**
 * Rows of the user's withdrawals: state, day and amount.
 */
public class WithDrawRecordAdapter extends RecordRowAdapter<WithDrawRecordBean.WithdRawRecordListBean> {
    public WithDrawRecordAdapter(Context context) {
        super(context);
    }

    @Override
    void bind(MyViewHolder holder, WithDrawRecordBean.WithdRawRecordListBean bean) {
        holder.item_time.setText("提现到支付宝 " + bean.getState());
        holder.time_state.setText(bean.getTime());
        // Always prefixes a minus sign; for example, 10 shows as "-10元".
        holder.item_type.setText("-" + bean.getMoney() + "元");
    }
}
