/*
 * Lists red-envelope draws with a title and count, the number joined, the time left, and an action
 * label chosen by status. loadData takes the list and a draw time from one response. Tapping a row
 * starts RedDetailActivity with that row's id and status plus the shared draw time.
 */
package com.example.walking_punch.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.walking_punch.R;
import com.example.walking_punch.bean.RedDrawBean;
import com.example.walking_punch.ui.task.RedDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the red-envelope draws; a row opens the draw's detail.
 */
public class WelfareRedPackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<RedDrawBean.RedEnvelopeListBean> listBeans = new ArrayList<>();
    /**
     * One value from the whole response, passed unchanged to every row's detail screen.
     */
    private int drawTime;

    public WelfareRedPackageAdapter(Context context) {
        this.mContext = context;
    }

    public void loadData(RedDrawBean bean) {
        // Reads both fields from bean, which must not be null. The list itself may be null, since
        // getItemCount then returns zero.
        this.listBeans = bean.getRedEnvelopeList();
        this.drawTime = bean.getDrawTime();
        notifyDataSetChanged();
    }

    /** Seconds as hh:mm:ss. */
    public static String convertSecToTimeString(long seconds) {
        // For example, 3725 gives "01:02:05". Hours are not capped at 24, so 360000 gives
        // "100:00:00".
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_welfare_red_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final RedDrawBean.RedEnvelopeListBean bean = listBeans.get(position);
        MyViewHolder myHolder = (MyViewHolder) holder;
        myHolder.title.setText(bean.getTitle() + " × " + bean.getNumber());
        myHolder.number.setText("已有" + bean.getJoinNum() + "人参与");
        myHolder.time.setText("距离开奖：" + convertSecToTimeString(bean.getTime()));
        // Status 0 shows "去报名" and 1 shows "增加福券". Any other value shows "待开奖".
        if (bean.getStatus() == 0) {
            myHolder.state.setText("去报名");
        } else if (bean.getStatus() == 1) {
            myHolder.state.setText("增加福券");
        } else {
            myHolder.state.setText("待开奖");
        }
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three extras are read by RedDetailActivity under these exact keys.
                Intent intent = new Intent(mContext, RedDetailActivity.class);
                intent.putExtra("redEnvelopeId", bean.getRedEnvelopeId());
                intent.putExtra("status", bean.getStatus());
                intent.putExtra("drawTime", drawTime);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView number;
        TextView time;
        TextView state;

        MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.welfare_title);
            number = view.findViewById(R.id.welfare_number);
            time = view.findViewById(R.id.welfare_time);
            state = view.findViewById(R.id.welfare_state);
        }
    }
}
