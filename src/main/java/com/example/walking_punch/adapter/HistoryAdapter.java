/*
 * Shows weight history entries in a RecyclerView, one row per entry with its date, weight and
 * signed change. loadData swaps in a new list and redraws every row, and onBindViewHolder reads
 * from whichever list was given last. MyViewHolder holds the three TextViews, which ButterKnife
 * fills when the holder is built.
 */
package com.example.walking_punch.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.walking_punch.R;
import com.example.walking_punch.bean.HistoryBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<HistoryBean.WeightHisListBean> listBeans = new ArrayList<>();
    public HistoryAdapter(Context mContext) {
        this.mContext = mContext;
    }
    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list appear at
     * the next rebind; a null list yields zero rows through getItemCount.
     */
    public void loadData(List<HistoryBean.WeightHisListBean> list) {
        this.listBeans = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_with_draw_record_layout, parent, false);
        return new HistoryAdapter.MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final HistoryBean.WeightHisListBean bean = listBeans.get(position);
        HistoryAdapter.MyViewHolder myViewHolder = (HistoryAdapter.MyViewHolder) holder;
        if (bean != null) {
            myViewHolder.mTime.setText(bean.getDate());
            // Concatenation hands setText a String, whatever type getWeight returns.
            myViewHolder.mState.setText(""+bean.getWeight());
            // Only values above zero get a "+" prefix and red text. Zero and negatives go to
            // green, and a negative number shows its own minus sign through string concatenation.
            if (bean.getWeightChange()>0){
                myViewHolder.item_type.setText("+"+bean.getWeightChange()+"kg");
                myViewHolder.item_type.setTextColor(Color.parseColor("#FF3F3F"));
            }else {
                myViewHolder.item_type.setText(bean.getWeightChange()+"kg");
                myViewHolder.item_type.setTextColor(Color.parseColor("#11B35D"));
            }


        }
    }
    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }
    /**
     * ButterKnife.bind fills all three fields from the row's view IDs in the constructor, so they
     * are set before any bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_time)
        TextView mTime;
        @BindView(R.id.time_state)
        TextView mState;
        @BindView(R.id.item_type)
        TextView item_type;
        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
