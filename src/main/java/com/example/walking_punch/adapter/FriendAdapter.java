/*
 * Lists invited friends: each row shows an avatar, a nickname and today's step count. loadData
 * replaces the list and redraws all rows. The holder gets its three views through ButterKnife when
 * it is built, so onBindViewHolder only sets content. Avatars are loaded with Glide from the
 * user's base URL plus the friend's avatar path.
 */
package com.example.walking_punch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.walking_punch.R;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.FriendBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of friends: avatar, nickname and today's steps.
 */
public class FriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<FriendBean.InviteFriendsListBean> mBeans = new ArrayList<>();

    public FriendAdapter(Context context) {
        this.mContext = context;
    }

    public void loadData(List<FriendBean.InviteFriendsListBean> listBeans) {
        // Stores the caller's list as is. A null list is allowed here, because getItemCount then
        // reports zero rows.
        this.mBeans = listBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_friend_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FriendBean.InviteFriendsListBean bean = mBeans.get(position);
        MyViewHolder myHolder = (MyViewHolder) holder;
        // centerCrop fills the avatar view and crops any overflow. The placeholder shows while the
        // picture loads.
        Glide.with(mContext).load(MyApplication.userBean.getBaseurl() + bean.getAvatar()).centerCrop().placeholder(R.mipmap.prentice_invite).into(myHolder.friend_avatar);
        myHolder.friend_name.setText(bean.getNickName());
        // Wraps the step count as "今日" + steps + "步"; for example, 3500 shows as "今日3500步".
        myHolder.friend_steps.setText("今日" + bean.getSteps() + "步");
    }

    @Override
    public int getItemCount() {
        // Guards against a null list from loadData, so an empty screen shows no rows instead of
        // failing.
        return mBeans != null ? mBeans.size() : 0;
    }

    /**
     * An inner (non-static) class, so every holder keeps a reference to its adapter.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.friend_avatar)
        ImageView friend_avatar;
        @BindView(R.id.friend_name)
        TextView friend_name;
        @BindView(R.id.friend_steps)
        TextView friend_steps;

        MyViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields through FriendAdapter$MyViewHolder_ViewBinding.
            // They are null until this line runs.
            ButterKnife.bind(this, view);
        }
    }
}
