package com.example.walking_punch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.walking_punch.R;
import com.example.walking_punch.bean.FinanceDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the user's coin records: title, day and coins.
 */
public class FinanceDetailAdapter extends RecyclerView.Adapter<FinanceDetailAdapter.MyViewHolder> {
    private Context mContext;
    private List<FinanceDetailBean.DetailsListBean> listBeans = new ArrayList<>();

    public FinanceDetailAdapter(Context context) {
        this.mContext = context;
    }

    public void loadData(List<FinanceDetailBean.DetailsListBean> listBeans) {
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
        FinanceDetailBean.DetailsListBean bean = listBeans.get(position);
        holder.item_time.setText(bean.getTitle());
        holder.time_state.setText(bean.getTime());
        holder.item_type.setText((bean.getCoin() > 0 ? "+" : "") + bean.getCoin() + "金币");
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
