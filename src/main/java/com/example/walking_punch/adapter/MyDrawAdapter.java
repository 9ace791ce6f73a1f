/*
 * Shows a list of draw records as rows with one text each for title, code and prize. loadData sets
 * the list and redraws, onCreateViewHolder inflates item_my_draw_layout, and onBindViewHolder
 * copies the entry at the position into the row. The rows take no clicks.
 */
package com.example.walking_punch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.walking_punch.R;
import com.example.walking_punch.bean.MyDrawBean;

import java.util.ArrayList;
import java.util.List;

public class MyDrawAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<MyDrawBean.DrawListBean> listBeans = new ArrayList<>();

    public MyDrawAdapter(Context context) {
        this.mContext = context;
    }

    public void loadData(List<MyDrawBean.DrawListBean> listBeans) {
        // Stores the caller's list itself, not a copy. Passing null makes getItemCount return zero
        // rows.
        this.listBeans = listBeans;
        notifyDataSetChanged();

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_draw_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyDrawBean.DrawListBean bean = listBeans.get(position);
        MyViewHolder myHolder = (MyViewHolder) holder;
        // A null entry leaves the recycled row showing its previous texts.
        if (bean != null) {
            // The title goes into item_time, the code as text into time_state, and the prize into
            // item_type.
            myHolder.item_time.setText(bean.getTitle());
            myHolder.time_state.setText(bean.getCode() + "");
            myHolder.item_type.setText(bean.getPrize());

        }
    }

    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_time)
        TextView item_time;
        @BindView(R.id.time_state)
        TextView time_state;
        @BindView(R.id.item_type)
        TextView item_type;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
