/*
 * Supplies the pages of an image banner. Each page is a full-size ImageView created in code and
 * filled with a rounded-corner image from the base URL plus the item's icon path. BannerAdapter
 * hands each item, its position and the page count to onBindView, which loads the image and sets
 * the tap listener.
 */
package com.example.walking_punch.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.CardBean;
import com.example.walking_punch.ui.card.TargetCardActivity;
import com.example.walking_punch.ui.card.WaterClockActivity;
import com.example.walking_punch.utils.GlideRoundTransform;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner of images. Each page loads its icon, and a tap routes by type the same way as
 * HomeCardAdapter, but without the Utils.isClickAllowed() check.
 */
public class ImageAdapter extends BannerAdapter<CardBean.BannerListBean, ImageAdapter.BannerViewHolder> {

    /**
     * Used both to start Glide requests and to launch activities from taps.
     */
    Context mContext;

    public ImageAdapter(List<CardBean.BannerListBean> data,Context mContext) {
        // The list goes to BannerAdapter; this class keeps no list of its own, so item data
        // reaches it only through onBindView.
        super(data);
        this.mContext=mContext;

    }
    @Override

    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //图片加载自己实现
        ImageView imageView = new ImageView(parent.getContext());
        // No XML layout is inflated. MATCH_PARENT in both directions makes each page fill the
        // banner, and CENTER_CROP keeps the image's aspect ratio while trimming what overflows.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, final CardBean.BannerListBean data, int position, int size) {

        // GlideRoundTransform(10) rounds the corners, and unlike HomeCardAdapter no placeholder is
        // set. The URL joins the base URL and icon path directly.
        Glide.with(mContext).load(MyApplication.userBean.getBaseurl()+data.getIcon()).transform(new GlideRoundTransform(10)).into(holder.imageView);

        // Set anew on every bind, so a reused page always opens the screen for the item it
        // currently shows.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // Types 2 to 8 each pass "title" and "type" extras, type 1 passes none, and any
                // other value starts nothing.
                switch (data.getType()){
                    case 1:
                        intent.setClass(mContext, WaterClockActivity.class);
                        // Started from mContext with no new-task flag, so the context given at
                        // construction must be able to start activities.
                        mContext.startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(mContext, TargetCardActivity.class);
                        intent.putExtra("title","早起打卡");
                        intent.putExtra("type",2);
                        mContext.startActivity(intent);
                        break;
                    case 3:
                        intent.setClass(mContext, TargetCardActivity.class);
                        intent.putExtra("title","早睡打卡");
                        intent.putExtra("type",3);
                        mContext.startActivity(intent);
                        break;
                    case 4:
                        intent.setClass(mContext, TargetCardActivity.class);
                        intent.putExtra("title","晨跑打卡");
                        intent.putExtra("type",4);
                        mContext.startActivity(intent);
                        break;
                    case 5:
                        intent.setClass(mContext, TargetCardActivity.class);
                        intent.putExtra("title","瑜伽练习");
                        intent.putExtra("type",5);
                        mContext.startActivity(intent);
                        break;
                    case 6:
                        intent.setClass(mContext, TargetCardActivity.class);
                        intent.putExtra("title","每日学习");
                        intent.putExtra("type",6);
                        mContext.startActivity(intent);
                        break;
                    case 7:
                        intent.setClass(mContext, TargetCardActivity.class);
                        intent.putExtra("title","午休打卡");
                        intent.putExtra("type",7);
                        mContext.startActivity(intent);
                        break;
                    case 8:
                        intent.setClass(mContext, TargetCardActivity.class);
                        intent.putExtra("title","深蹲练习");
                        intent.putExtra("type",8);
                        mContext.startActivity(intent);
                        break;
                }

            }
        });
    }

    /**
     * Wraps the single ImageView made in onCreateHolder and keeps a typed reference to it, so
     * onBindView needs no lookup by ID.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }


}
