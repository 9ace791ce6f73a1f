/*
 * Shows invited users as rows of avatar and nickname, and reports taps on a row to an optional
 * listener. loadData sets the list and redraws, and onCreateViewHolder inflates
 * item_prentice_layout. onBindViewHolder loads the avatar from the base URL in
 * MyApplication.userBean plus the avatar path, sets the name and installs the tap handler.
 */
package com.example.walking_punch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.walking_punch.R;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.PrenticeBean;

import java.util.ArrayList;
import java.util.List;

public class PrenticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<PrenticeBean.InviteListBean> mBeans=new ArrayList<>();

    public PrenticeAdapter(Context context) {
        this.mContext = context;

    }

    public void loadData(List<PrenticeBean.InviteListBean> listBeans) {
        // Replaces the list with the caller's own list without copying it. A null list gives zero
        // rows through getItemCount.
        this.mBeans = listBeans;
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_prentice_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PrenticeBean.InviteListBean bean = mBeans.get(position);
        MyViewHolder myHolder = (MyViewHolder) holder;
        if (bean != null) {
            // The avatar is center-cropped to the view, and prentice_invite shows while it loads.
            Glide.with(mContext).load(  MyApplication.userBean.getBaseurl()+bean.getAvatar()).centerCrop().placeholder(R.mipmap.prentice_invite).into(myHolder.prentice_invite_iv_1);
            myHolder.item_prentice_name.setText(bean.getNickName());
            // The click reports the position captured at bind time, and each bind replaces the
            // previous listener on the reused layout.
            myHolder.prentice_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are dropped while no listener has been set through
                    // setOnItemClickListener.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });


        }

    }

    @Override
    public int getItemCount() {
        return mBeans != null ? mBeans.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.prentice_invite_iv_1)
        ImageView prentice_invite_iv_1;
        @BindView(R.id.item_prentice_name)
        TextView item_prentice_name;
        @BindView(R.id.prentice_layout)
        LinearLayout prentice_layout;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shared by all rows. Setting a new listener also affects rows already bound, because their
     * handlers read this field on each tap.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(final OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
