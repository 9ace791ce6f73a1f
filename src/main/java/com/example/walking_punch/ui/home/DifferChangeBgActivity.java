/*
 * Lets the user pick a background image for a check-in share card and then opens the share screen.
 * initData reads the intent extras, draws a QR code, sets up the countdown button, and asks the
 * presenter for the image list. onDifferReplace fills the horizontal list and shows the image
 * marked in use. Tapping a list item moves the in-use mark and imgId to it and reloads the rounded
 * preview and blurred backdrop. Tapping the countdown button saves imgId, and the chain
 * onDifferDone, getDifferSooner, onSuccess ends by opening DifferShareActivity and closing this
 * screen.
 */
package com.example.walking_punch.ui.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.walking_punch.R;
import com.example.walking_punch.adapter.DifferChangeAdapter;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.DifferChangeBean;
import com.example.walking_punch.bean.DifferClockBean;
import com.example.walking_punch.bean.DifferSoonerBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.mvp.home.present.DifferClockPresentImpl;
import com.example.walking_punch.mvp.home.view.DifferClockView;
import com.example.walking_punch.utils.GlideRoundTransform;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.ZXingUtils;
import com.example.walking_punch.view.CountdownTextView;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class DifferChangeBgActivity extends BaseActivity implements DifferClockView {
    @BindView(R.id.share_tip1)
    TextView mTip;
    @BindView(R.id.share_code)
    ImageView mCode;
    @BindView(R.id.differ_good_iv)
    ImageView mDifferGoodIv;
    @BindView(R.id.differ_iv)
    ImageView mShareBgIv;
    @BindView(R.id.differ_clock)
    CountdownTextView countdownTextView;
    @BindView(R.id.share_bg)
    ImageView mBg;
    @BindView(R.id.change_recycler)
    RecyclerView recyclerView;
    /**
     * Filled by onDifferReplace and passed to adapter.loadData. The item-click handler changes
     * isUse flags on its items and then calls notifyDataSetChanged.
     */
    List<DifferChangeBean.ImgListBean> listBeans;
    DifferChangeAdapter adapter;
    private int type;
    private int status;
    private String desc;
    /**
     * Countdown length passed to countdownTextView.start when status is 4; it defaults to 0.
     */
    private int time;
    /**
     * Id of the chosen image sent by getDifferSaveImage. It stays 0 if no item is marked in use
     * and none is tapped.
     */
    private int imgId;
    Bitmap codeBitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_differ_change_bg;

    }

    @Override
    protected void initData() {
        // The presenter must exist before getDifferReplace runs at the end of the status block.
        differClockPresent = new DifferClockPresentImpl(this);
        // type arrives as a string extra and is parsed, so a missing or non-numeric extra throws
        // NumberFormatException here.
        type = Integer.parseInt(getIntent().getStringExtra("type"));
        status = getIntent().getIntExtra("status", 1);
        time = getIntent().getIntExtra("time", 0);
        desc = getIntent().getStringExtra("desc");
        // The share URL is drawn as a square QR bitmap 50 dp on a side, converted to pixels for
        // this screen, e.g. 150 px at a density of 3.
        codeBitmap = ZXingUtils.createQRImage(getIntent().getStringExtra("ShareUrl"), DensityUtil.dp2px(this, 50), DensityUtil.dp2px(this, 50));
        mCode.setImageBitmap(codeBitmap);
        mTip.setText(desc);
        // Type 2 gets the first image and countdown label, and every other type gets the second.
        // Status 1 to 3 set a fixed label at text size 19, 4 starts the countdown at size 15, and
        // any other value leaves the button as the layout defines it. For status 2, type 2 uses
        // the blue shape and other types use the yellow one.
        if (type == 2) {
            mDifferGoodIv.setImageResource(R.mipmap.differ_good_night);
            if (status == 1) {
                countdownTextView.setText("立即打卡");
                countdownTextView.setTextSize(19);
                countdownTextView.setBackgroundResource(R.drawable.shape_home_bule);
            } else if (status == 2) {
                countdownTextView.setTextSize(19);
                countdownTextView.setText("立即补签");
                countdownTextView.setBackgroundResource(R.drawable.shape_home_bule);
            } else if (status == 3) {
                countdownTextView.setTextSize(19);
                countdownTextView.setText("打卡成功");
                countdownTextView.setBackgroundResource(R.drawable.shape_home_no_bule);
            } else if (status == 4) {
                countdownTextView.start("距离早睡打卡", time);
                countdownTextView.setTextSize(15);
                countdownTextView.setBackgroundResource(R.drawable.shape_differ_clock_yellow_yes);
            }
        } else {
            mDifferGoodIv.setImageResource(R.mipmap.differ_good_morning);
            if (status == 1) {
                countdownTextView.setTextSize(19);
                countdownTextView.setText("立即打卡");
                countdownTextView.setBackgroundResource(R.drawable.shape_home_bule);
            } else if (status == 2) {
                countdownTextView.setTextSize(19);
                countdownTextView.setText("立即补签");
                countdownTextView.setBackgroundResource(R.drawable.shape_differ_clock_yellow_yes);
            } else if (status == 3) {
                countdownTextView.setTextSize(19);
                countdownTextView.setText("打卡成功");
                countdownTextView.setBackgroundResource(R.drawable.shape_home_no_bule);
            } else if (status == 4) {
                countdownTextView.start("距离早起打卡", time);
                countdownTextView.setTextSize(15);
                countdownTextView.setBackgroundResource(R.drawable.shape_differ_clock_yellow_yes);
            }
        }
        getDifferReplace();


        listBeans = new ArrayList<>();
        adapter = new DifferChangeAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Items scroll as a horizontal strip.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnImageItemClickListener(new DifferChangeAdapter.OnImageItemClickListener() {
                                                @Override
                                                public void onImageItemClick(DifferChangeBean.ImgListBean image, int position) {
                                                    // Marks only the tapped position in use and the rest
                                                    // not in use. With three items and a tap on position
                                                    // 1, the flags become 0, 1, 0 and imgId takes item
                                                    // 1's id.
                                                    for (int i = 0; i < listBeans.size(); i++) {
                                                        if (i == position) {
                                                            listBeans.get(i).setIsUse(1);
                                                            imgId = listBeans.get(i).getImgId();
                                                            // The image URL is the user's base URL plus the
                                                            // item's relative path. It is loaded twice: with
                                                            // rounded corners of radius 10 into mShareBgIv, and
                                                            // as a bitmap with a 25 blur into mBg, each showing
                                                            // the placeholder until its load finishes.
                                                            Glide.with(mContext)
                                                                    .load(MyApplication.userBean.getBaseurl() + listBeans.get(i).getImg())
                                                                    .transform(new GlideRoundTransform(10))
                                                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                                                    .placeholder(R.mipmap.differ_default_icon)
                                                                    .dontAnimate()
                                                                    .into(mShareBgIv);
                                                            Glide.with(mContext)
                                                                    .asBitmap()
                                                                    .load(MyApplication.userBean.getBaseurl() + listBeans.get(i).getImg())
                                                                    .transform(new BlurTransformation(25))
                                                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                                                    .placeholder(R.mipmap.differ_default_icon)
                                                                    .into(mBg);
                                                        } else {
                                                            listBeans.get(i).setIsUse(0);
                                                        }
                                                        adapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
        );

    }


    /**
     * Asks for the image list for this type; the result arrives in onDifferReplace.
     */
    private void getDifferReplace() {
        Map<String, Object> startMap = new HashMap<>();
        startMap.put("userId", SharedPreferenceHelper.getUerID(this));
        startMap.put("type", type);
        differClockPresent.getDifferReplace(ParamUtil.getParam(startMap));

    }

    /**
     * Saves the chosen imgId for this type: the image in use when the list arrived, or the one
     * tapped since.
     */
    public void getDifferSaveImage() {
        Map<String, Object> startMap = new HashMap<>();
        startMap.put("userId", SharedPreferenceHelper.getUerID(this));
        startMap.put("type", type);
        startMap.put("imgId", imgId);
        differClockPresent.getDifferSaveImage(ParamUtil.getParam(startMap));

    }

    /**
     * Requests the share data once the image is saved. The reply arrives in onSuccess, which opens
     * the share screen.
     */
    private void getDifferSooner() {
        Map<String, Object> startMap = new HashMap<>();
        startMap.put("userId", SharedPreferenceHelper.getUerID(this));
        startMap.put("type", type);
        differClockPresent.getDifferSooner(ParamUtil.getParam(startMap));

    }

    /**
     * Created in initData. Every request in this screen goes through it, and its replies come back
     * through the DifferClockView callbacks below.
     */
    DifferClockPresentImpl differClockPresent;

    /**
     * The progress and failure callbacks do nothing, so a failed request leaves the screen as it
     * was and the chain to the share screen stops there.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    /**
     * Clock data is not used on this screen, so newDatas ignores it.
     */
    @Override
    public void newDatas(DifferClockBean bean) {

    }

    @Override
    public void onDifferReplace(DifferChangeBean bean) {
        // Appends the reply's items to listBeans before the adapter loads it. The item-click
        // handler reads positions as indices into this list.
        listBeans.addAll(bean.getImgList());
        adapter.loadData(listBeans);
        // Only the first item with isUse == 1 is shown and kept for saving, and the loop stops
        // there. If none is marked, both image views keep their placeholder content.
        for (int i = 0; i < listBeans.size(); i++) {
            if (listBeans.get(i).getIsUse() == 1) {
                imgId = listBeans.get(i).getImgId();
                // The URL is built the same way as in the click handler: the user's base URL plus
                // the item's relative path.
                Glide.with(mContext)
                        .load(MyApplication.userBean.getBaseurl() + listBeans.get(i).getImg())
                        .transform(new GlideRoundTransform(10))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .placeholder(R.mipmap.differ_default_icon)
                        .into(mShareBgIv);
                Glide.with(mContext)
                        .asBitmap()
                        .load(MyApplication.userBean.getBaseurl() + listBeans.get(i).getImg())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .transform(new BlurTransformation(25))
                        .placeholder(R.mipmap.differ_default_icon)
                        .into(mBg);
                break;
            }
        }
    }

    @Override
    public void onDifferDone(BaseBean bean) {
        // Share data is requested only after the save call reports done, so saving and sharing
        // happen in that order.
        getDifferSooner();
    }

    @Override
    public void onSuccess(DifferSoonerBean bean) {
        // The share bean travels as a JSON string under "share". mShareBgIv is the shared element
        // named "testImg", so the target screen must use that transition name for the image to
        // animate across.
        Intent intent = new Intent();
        intent.setClass(this, DifferShareActivity.class);
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, mShareBgIv, "testImg");
        intent.putExtra("share", new Gson().toJson(bean));
        startActivity(intent, compat.toBundle());
        // Closes this screen so that going back from the share screen skips it.
        finish();
    }

    @OnClick({R.id.differ_clock, R.id.title_layout_back})
    void OnClick(View view) {
        // The countdown button saves imgId at any status, including while it counts down. Back
        // leaves without saving.
        switch (view.getId()) {
            case R.id.differ_clock:
                getDifferSaveImage();
                break;
            case R.id.title_layout_back:
                finish();
                break;
        }
    }
}
