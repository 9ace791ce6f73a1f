/*
 * Shows a user's step challenges as rows of title, status, bonus pool, target count and coin
 * reward. The two reward captions switch on the step switch in MyApplication.userBean. loadData
 * hands the adapter a list, onCreateViewHolder inflates item_my_challenge_layout, and
 * onBindViewHolder fills one row from the entry at its position.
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
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.MyChallengeBean;

import java.util.ArrayList;
import java.util.List;

public class MyChallengeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<MyChallengeBean.StepsDareListBean> listBeans = new ArrayList<>();

    public MyChallengeAdapter(Context context) {
        this.mContext = context;
    }

    public void loadData(List<MyChallengeBean.StepsDareListBean> listBeans) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list reach
        // the rows only after another notify. A null list makes getItemCount return zero.
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_challenge_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyChallengeBean.StepsDareListBean bean = listBeans.get(position);
        MyViewHolder myHolder = (MyViewHolder) holder;

        if (bean != null) {
            myHolder.mTitle.setText(bean.getTitle());
            // Status maps to a label: -1 gives 未开赛, 0 gives 未达标 and 1 gives 已达标. Any other value,
            // for example 2, keeps the default 未开赛.
            String state = "未开赛";
            if (bean.getStatus() == -1)
                state = "未开赛";
            else if (bean.getStatus() == 0)
                state = "未达标";
            else if (bean.getStatus() == 1)
                state = "已达标";
            myHolder.mState.setText(state);
            // The numbers are turned into text by concatenating them with an empty string.
            myHolder.mTotalGold.setText(bean.getBonusPool() + "");
            myHolder.mNumberStandard.setText(bean.getTargetNum() + "");
            myHolder.mBounty.setText(bean.getCoin() + "");
        }
        // This runs even when the entry is null, so the captions are always set. Step switch 0
        // labels both amounts in 积分, and any other value labels them in 金币.
        if (MyApplication.userBean.getStepSwitch() == 0){
            myHolder.item_total_bonus.setText("总奖金池(积分)");
            myHolder.item_award.setText("奖励分(积分)");
        }else{
            myHolder.item_award.setText("奖励分(金币)");
            myHolder.item_total_bonus.setText("总奖金池(金币)");
        }
    }

    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_title)
        TextView mTitle;
        @BindView(R.id.item_state)
        TextView mState;
        @BindView(R.id.item_total_gold)
        TextView mTotalGold;
        @BindView(R.id.item_number_standard)
        TextView mNumberStandard;
        @BindView(R.id.item_bounty)
        TextView mBounty;
        @BindView(R.id.item_total_bonus)
        TextView item_total_bonus;
        @BindView(R.id.item_award)
        TextView item_award;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
