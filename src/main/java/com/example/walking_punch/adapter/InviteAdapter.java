/*
 * Lists invited users by nickname in a RecyclerView. A tap on any row opens ShareActivity with the
 * share title, description and URL taken from the LuckyBean passed at construction. The
 * constructor and loadData both keep the caller's list itself, and loadData then redraws every
 * row.
 */
package com.example.walking_punch.adapter;

import android.content.Context;
import android.content.Intent;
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

import com.example.walking_punch.R;
import com.example.walking_punch.bean.LuckyBean;
import com.example.walking_punch.ui.ShareActivity;

import java.util.ArrayList;
import java.util.List;

public class InviteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<LuckyBean.DialInviteBean.InviteListBean> listBeans = new ArrayList<>();
    /**
     * Shared by all rows; its share fields are read when a row is tapped, not when it is bound, so
     * the intent carries the values held at tap time.
     */
    private LuckyBean luckyBean;

    public InviteAdapter(Context mContext, List<LuckyBean.DialInviteBean.InviteListBean> list, LuckyBean luckyBean) {

        this.mContext = mContext;
        listBeans = list;
        this.luckyBean = luckyBean;

    }

    public void loadData(List<LuckyBean.DialInviteBean.InviteListBean> list) {
        this.listBeans = list;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialinvite_item, parent, false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final LuckyBean.DialInviteBean.InviteListBean bean = listBeans.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.mNickName.setText(bean.getNickName());
        myViewHolder.dialinvite_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras keys are "title", "doc" and "url"; nothing from the row's own bean is
                // passed, so every row opens the same share screen.
                Intent intent=new Intent(mContext,ShareActivity.class);
                intent.putExtra("title",luckyBean.getShareTitle());
                intent.putExtra("doc",luckyBean.getShareDesc());
                intent.putExtra("url",luckyBean.getShareUrl());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list, whether from the constructor or from loadData, gives 0 rows.
        return listBeans != null ? listBeans.size() : 0;
    }

    /**
     * ButterKnife.bind fills the three fields from the row's view IDs in the constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_recycle_hot_iv)
        ImageView mAvatar;
        @BindView(R.id.item_recycle_hot_tv)
        TextView mNickName;
        @BindView(R.id.dialinvite_layout)
        LinearLayout dialinvite_layout;

        MyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

        }
    }

}
