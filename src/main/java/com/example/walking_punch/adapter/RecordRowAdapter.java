/*
 * Gives several record lists one row layout and one data path. loadData swaps the list,
 * onCreateViewHolder inflates the three-text row, and onBindViewHolder passes the holder and its
 * bean to the subclass's bind. The subclass decides what each of the three texts shows.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of item_with_draw_record_layout (three texts); each subclass fills them from its bean.
 */
public abstract class RecordRowAdapter<T> extends RecyclerView.Adapter<RecordRowAdapter.MyViewHolder> {
    private Context mContext;
    private List<T> listBeans = new ArrayList<>();

    /**
     * Package-private, so only adapters in this package can extend it.
     */
    RecordRowAdapter(Context context) {
        this.mContext = context;
    }

    public void loadData(List<T> listBeans) {
        // Keeps the caller's list as is. A null list is tolerated, as getItemCount then returns
        // zero.
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    /**
     * Called on every bind with a reused holder. Implementations should set all three texts each
     * time so stale text from an earlier row never shows.
     */
    abstract void bind(MyViewHolder holder, T bean);

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_with_draw_record_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        bind(holder, listBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }

    /**
     * Static, so holders keep no reference to the adapter. The field names match view ids, not
     * what a subclass puts in them.
     */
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
