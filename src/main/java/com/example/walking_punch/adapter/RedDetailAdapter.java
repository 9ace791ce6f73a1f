/*
 * Lists the coupons of one red-envelope draw: each row shows the code with a fixed prefix, how the
 * coupon was gained, and when. loadData swaps the list and redraws all rows. The holder looks up
 * its three text views once, when it is built.
 */
package com.example.walking_punch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.walking_punch.R;
import com.example.walking_punch.bean.RedDrawDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the user's coupons in one red-envelope draw: code, how it was got, and when.
 */
public class RedDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<RedDrawDetailBean.CouponsListBean> listBeans = new ArrayList<>();

    public RedDetailAdapter(Context context) {
        this.mContext = context;
    }

    public void loadData(List<RedDrawDetailBean.CouponsListBean> list) {
        // Stores the list without copying. A null list gives zero rows through getItemCount.
        this.listBeans = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_red_detail_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RedDrawDetailBean.CouponsListBean bean = listBeans.get(position);
        MyViewHolder myHolder = (MyViewHolder) holder;
        // Prefixes the code with "福券号：". For example, code 123 shows as "福券号：123".
        myHolder.code.setText("福券号：" + bean.getCode());
        myHolder.title.setText(bean.getTitle());
        myHolder.time.setText(bean.getTime());
    }

    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }

    /**
     * Not static, so each holder also keeps a reference to the adapter.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView code;
        TextView title;
        TextView time;

        MyViewHolder(View view) {
            super(view);
            // Looked up once per holder and reused on every bind.
            code = view.findViewById(R.id.coupon_code);
            title = view.findViewById(R.id.coupon_title);
            time = view.findViewById(R.id.coupon_time);
        }
    }
}
