/*
 * Shows goal cards in a RecyclerView grid, each with a title and an icon fetched from a base URL
 * plus the card's icon path. loadData refills the adapter's own list and redraws. onBindViewHolder
 * binds one card and attaches a click listener that picks the target screen by the card's type.
 * Type 1 opens WaterClockActivity with no extras, types 2 to 8 open TargetCardActivity with a
 * title and the same type number, and any other type does nothing.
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

import com.bumptech.glide.Glide;
import com.example.walking_punch.R;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.CardBean;
import com.example.walking_punch.ui.card.TargetCardActivity;
import com.example.walking_punch.ui.card.WaterClockActivity;
import com.example.walking_punch.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HomeCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created once and afterwards only cleared and refilled, so the RecyclerView always reads a
     * list that the adapter owns.
     */
    private List<CardBean.TargetListBean> listBeans = new ArrayList<>();
    private Context mContext;

    public HomeCardAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * After this call, rows come from the list passed in. Its entries are copied into the adapter's
     * own list, so the caller's list is never emptied; a null list gives zero rows.
     */
    public void loadData(List<CardBean.TargetListBean> list) {
        this.listBeans.clear();
        if (list != null)
            this.listBeans.addAll(list);
        // One full redraw after the swap; no per-item change events are sent, so every visible row
        // is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached (false), because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_card_gridview_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final CardBean.TargetListBean bean = listBeans.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        if (bean != null) {
            // The image URL joins MyApplication.userBean's base URL and the card's icon path with
            // no separator added. The card_drinking_icon placeholder shows while loading, and
            // centerCrop fills the ImageView, cropping any overflow.
            Glide.with(mContext).load(MyApplication.userBean.getBaseurl()+bean.getIcon()).centerCrop().placeholder(R.mipmap.card_drinking_icon).into(myViewHolder.CardIv);

            myViewHolder.mCardName.setText(bean.getTitle());
            // A new listener replaces the old one on each bind, so a recycled row always routes by
            // the bean bound last; the bean is final so the listener can capture it.
            myViewHolder.card_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // A type outside 1 to 8 falls out of the switch with no screen started and no
                    // isClickAllowed call made.
                    switch (bean.getType()) {
                        case 1:
                            // In every case, navigation happens only when Utils.isClickAllowed()
                            // returns true. Otherwise the tap is ignored.
                            if (!Utils.isClickAllowed()) {
                                // Returning from onClick instead of breaking also skips any code
                                // after the switch; there is none now, so both exit the same way.
                                return;
                            }
                            intent.setClass(mContext, WaterClockActivity.class);
                            // Started from mContext with no new-task flag, so the context given at
                            // construction must be one that can start activities, such as an
                            // Activity.
                            mContext.startActivity(intent);
                            break;
                        case 2:
                            if (!Utils.isClickAllowed()) {
                                return;
                            }
                            // TargetCardActivity gets a "title" string extra and a "type" int
                            // extra equal to the case number; ImageAdapter uses the same two keys
                            // for its banner.
                            intent.setClass(mContext, TargetCardActivity.class);
                            intent.putExtra("title", "早起打卡");
                            intent.putExtra("type", 2);
                            mContext.startActivity(intent);
                            break;
                        case 3:
                            if (!Utils.isClickAllowed()) {
                                return;
                            }
                            // Types 3 to 8 repeat the type 2 pattern; only the title text and the
                            // type value change from case to case.
                            intent.setClass(mContext, TargetCardActivity.class);
                            intent.putExtra("title", "早睡打卡");
                            intent.putExtra("type", 3);
                            mContext.startActivity(intent);
                            break;
                        case 4:
                            if (!Utils.isClickAllowed()) {
                                return;
                            }
                            intent.setClass(mContext, TargetCardActivity.class);
                            intent.putExtra("title", "晨跑打卡");
                            intent.putExtra("type", 4);
                            mContext.startActivity(intent);
                            break;
                        case 5:
                            if (!Utils.isClickAllowed()) {
                                return;
                            }
                            intent.setClass(mContext, TargetCardActivity.class);
                            intent.putExtra("title", "瑜伽练习");
                            intent.putExtra("type", 5);
                            mContext.startActivity(intent);
                            break;
                        case 6:
                            if (!Utils.isClickAllowed()) {
                                return;
                            }
                            intent.setClass(mContext, TargetCardActivity.class);
                            intent.putExtra("title", "每日学习");
                            intent.putExtra("type", 6);
                            mContext.startActivity(intent);
                            break;
                        case 7:
                            if (!Utils.isClickAllowed()) {
                                return;
                            }
                            intent.setClass(mContext, TargetCardActivity.class);
                            intent.putExtra("title", "午休打卡");
                            intent.putExtra("type", 7);
                            mContext.startActivity(intent);
                            break;
                        case 8:
                            if (!Utils.isClickAllowed()) {
                                return;
                            }
                            intent.setClass(mContext, TargetCardActivity.class);
                            intent.putExtra("title", "深蹲练习");
                            intent.putExtra("type", 8);
                            mContext.startActivity(intent);
                            break;
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns the size of the adapter's own list, so an empty or null load gives 0 rows.
        return listBeans != null ? listBeans.size() : 0;
    }

    /**
     * Holds the icon, title and clickable container of one card; ButterKnife.bind fills them from
     * the row's view IDs.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_card_iv)
        ImageView CardIv;
        @BindView(R.id.item_card_tv)
        TextView mCardName;
        @BindView(R.id.card_item)
        LinearLayout card_item;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
