/*
 * Shows a shareable card for an early-rise or early-sleep check-in and sends an image of it to
 * WeChat or QQ. initData reads a DifferSoonerBean from the JSON intent extra "share". It fills the
 * card with a QR code of the share URL, a rounded image, a blurred copy of that image as
 * background, and the bean's texts, then creates the QQ and WeChat clients. A share tap shows a
 * loading dialog and snapshots mShareLayout into a PNG. saveBitmapAsPng then stores the file path
 * in imageUrl and calls shareWx or shareToQQ, which read that path. QQ results come back through
 * onActivityResult and MyUIListener.
 */
package com.example.walking_punch.ui.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.DifferSoonerBean;
import com.example.walking_punch.constant.Constant;
import com.example.walking_punch.utils.GlideRoundTransform;
import com.example.walking_punch.utils.LogUtil;
import com.example.walking_punch.utils.ToastUtil;
import com.example.walking_punch.utils.Utils;
import com.example.walking_punch.utils.ZXingUtils;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.tencent.connect.common.Constants;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileOutputStream;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class DifferShareActivity extends BaseActivity {

    @BindView(R.id.differ_iv)
    ImageView mShareBgIv;
    @BindView(R.id.share_bg)
    ImageView mBg;
    @BindView(R.id.share_tip1)
    TextView mDesc;
    @BindView(R.id.share_participation_number)
    TextView mNumber;
    @BindView(R.id.differ_hour)
    TextView differ_hour;
    @BindView(R.id.differ_title)
    TextView differ_title;
    @BindView(R.id.differ_day_tv)
    TextView mDayNumber;
    @BindView(R.id.differ_day)
    TextView mDay;
    @BindView(R.id.differ_year_tv)
    TextView mYearDay;
    @BindView(R.id.differ_share_week)
    TextView mWeek;
    @BindView(R.id.share_code)
    ImageView mCode;
    @BindView(R.id.share_layout)
    RelativeLayout mShareLayout;
    @BindView(R.id.differ_good_iv)
    ImageView mDifferGoodIv;
    /**
     * Both clients are created at the end of initData, so the share methods depend on initData
     * having run.
     */
    private IWXAPI mWxApi;
    private Tencent mTencent;
    /**
     * Path of the most recent snapshot; saveBitmapAsPng sets it just before calling shareWx or
     * shareToQQ, which both read it.
     */
    private String imageUrl;
    /**
     * QR image of the bean's share URL, built in initData and shown in mCode.
     */
    Bitmap codeBitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_differ_share;
    }

    @Override
    protected void initData() {
        // The caller must pass the bean as JSON under the "share" extra; every value shown below
        // is read from it.
        DifferSoonerBean bean = new Gson().fromJson(getIntent().getStringExtra("share"), DifferSoonerBean.class);

        // Encodes bean.getShareUrl() into a square QR bitmap whose side is 50 dp converted to
        // pixels for this screen.
        codeBitmap = ZXingUtils.createQRImage(bean.getShareUrl(), DensityUtil.dp2px(this, 50), DensityUtil.dp2px(this, 50));
        // The image URL is the user's base URL followed by the bean's img path. The image is
        // rounded with GlideRoundTransform(10), shows differ_default_icon while loading, and uses
        // disk caching.
        Glide.with(mContext).asBitmap().load(MyApplication.userBean.getBaseurl() + bean.getImg()).transform(new GlideRoundTransform(10)).placeholder(R.mipmap.differ_default_icon).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                // Returning false lets Glide carry on with its own failure handling for
                // mShareBgIv.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                // Lets a postponed enter transition start only once the rounded image is ready.
                supportStartPostponedEnterTransition();
                // Returning false still lets Glide put the bitmap into mShareBgIv.
                return false;
            }
        }).into(mShareBgIv);
        //高斯模糊
        Glide.with(mContext).asBitmap().load(MyApplication.userBean.getBaseurl() + bean.getImg()).transform(new BlurTransformation(25)).placeholder(R.mipmap.differ_default_icon).into(mBg);
        mCode.setImageBitmap(codeBitmap);
        differ_hour.setText(bean.getGetUpTime());
        mDesc.setText(bean.getDesc());
        // The join count is followed by the fixed text "人正在参与".
        mNumber.setText(bean.getJoinNum() + "人正在参与");
        // A type of 1 selects the morning image and title; any other value selects the night ones.
        if (bean.getType() == 1) {
            mDifferGoodIv.setImageResource(R.mipmap.differ_good_morning);
            differ_title.setText("今日早起");
        } else {
            mDifferGoodIv.setImageResource(R.mipmap.differ_good_night);
            differ_title.setText("今日早睡");
        }
        // Appending "" turns the total into a String; a number passed straight to setText would be
        // read as a string resource id.
        mDayNumber.setText(bean.getTotalNum() + "");
        mDay.setText(bean.getDay());
        mYearDay.setText(bean.getYear());
        mWeek.setText(bean.getWeek());
        // The QQ client is built on the application context; the WeChat API is registered with its
        // app id before any sendReq in shareWx.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        mWxApi = WXAPIFactory.createWXAPI(DifferShareActivity.this, "YOUR_WX_APP_ID", true);
        mWxApi.registerApp("YOUR_WX_APP_ID");
    }

    @OnClick({R.id.differ_wx, R.id.title_layout_back, R.id.differ_pyq, R.id.differ_qun, R.id.differ_qq})
    void OnClick(View view) {
        // differ_wx and differ_qun fall through to the same branch, so both send to a WeChat chat
        // (mode 1).
        switch (view.getId()) {
            case R.id.differ_wx: //分享微信好友
            case R.id.differ_qun:
                // Sharing starts only when Utils.isClickAllowed() returns true. The loading dialog is
                // dismissed inside saveBitmapAsPng.
                if (Utils.isClickAllowed()) {
                    showLoadingDialog();
                    viewSaveToImage(1);
                }
                break;
            case R.id.differ_pyq: //分享朋友圈
                if (Utils.isClickAllowed()) {
                    showLoadingDialog();
                    // Mode 2 posts to WeChat Moments.
                    viewSaveToImage(2);
                }
                break;
            case R.id.differ_qq: //分享QQ好友
                if (Utils.isClickAllowed()) {
                    showLoadingDialog();
                    // Mode 3 shares to a QQ friend.
                    viewSaveToImage(3);
                }
                break;
            case R.id.title_layout_back:
                finish();
                break;
        }
    }

    /**
     * Renders mShareLayout into its drawing cache and writes that bitmap out; sharing later reads
     * the file, not the bitmap.
     */
    private void viewSaveToImage(int share) {
        mShareLayout.setDrawingCacheEnabled(true);
        mShareLayout.buildDrawingCache();
        Bitmap bitmap = mShareLayout.getDrawingCache();
        // The file name is fixed, so each share overwrites the same differ.png under
        // Constant.SHARE_PATH.
        saveBitmapAsPng(bitmap, Constant.SHARE_PATH + "differ.png", share);
        // The cache is destroyed only after saveBitmapAsPng returns, because the cached bitmap is
        // what gets compressed.
        mShareLayout.destroyDrawingCache();

    }

    /**
     * Sends the saved PNG by its local path; timeline chooses between Moments and a single chat.
     */
    private void shareWx(boolean timeline) {
        WXImageObject imgObj = new WXImageObject();
        imgObj.imagePath = imageUrl;
        //初始化WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // timeline true posts to Moments; false sends to a chat.
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        //调用api接口，发送数据到微信
        mWxApi.sendReq(req);

    }

    /**
     * Shares the saved PNG to QQ as an image-only message identified by its local path in
     * imageUrl.
     */
    private void shareToQQ() {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        //分享本地图片路径
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, imageUrl);
        params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 6);
        // A fresh MyUIListener receives the share result.
        mTencent.shareToQQ(this, params, new MyUIListener());
    }

    /**
     * Reports QQ share results: completion and cancel show a toast, while an error only logs its
     * code.
     */
    class MyUIListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            ToastUtil.showTip("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            LogUtil.i(uiError.errorCode + "");
        }

        @Override
        public void onCancel() {
            ToastUtil.showTip("分享取消");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first passed to the Tencent SDK. For REQUEST_API with a QQ share,
        // favorites or old-share result code, handleResultData also runs.
        Tencent.onActivityResultData(requestCode, resultCode, data, new MyUIListener());
        if (requestCode == Constants.REQUEST_API) {
            if (resultCode == Constants.REQUEST_QQ_SHARE || resultCode == Constants.REQUEST_QQ_FAVORITES
                    || resultCode == Constants.REQUEST_OLD_SHARE) {
                Tencent.handleResultData(data, new MyUIListener());
            }
        }
    }

    /**
     * 将图片以PNG格式保存到指定路径，然后按 share 分享出去
     *
     * @param bitmap
     * @param dest
     * @param share
     * @return 保存成功的文件，失败时为 null
     */
    public File saveBitmapAsPng(Bitmap bitmap, String dest, int share) {
        // Any earlier differ.png is deleted so the new snapshot is written fresh; the result of
        // delete is not checked.
        File file = new File(dest);
        if (file.exists()) {
            file.delete();
        }


        File folder = file.getParentFile();
        // Missing parent folders are created. If that fails, the FileOutputStream below throws and
        // the catch block handles it.
        if (!folder.exists()) folder.mkdirs();
        // Try-with-resources closes the stream on every path, including exceptions; the explicit
        // close below makes that a second close, which has no effect.
        try (FileOutputStream fOut = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            boolean suc = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            if (suc) {
                fOut.flush();
                fOut.close();

                LogUtil.d("==--", file.getPath() + "");
                // imageUrl must be set before the share call, since shareWx and shareToQQ read the
                // path from it.
                imageUrl = file.getPath();
                // The dialog is dismissed before handing over to the other app.
                dismissLoadingDialog();
                // Mode 1 sends to a WeChat chat and mode 2 to Moments; any other value, including
                // 3, goes to QQ.
                if (share == 1) {
                    shareWx(false);
                } else if (share == 2) {
                    shareWx(true);
                } else {
                    shareToQQ();
                }
                return file;
            }
            // compress returned false: the dialog is dismissed and null is returned without
            // sharing.
            dismissLoadingDialog();
        } catch (Exception e) {
            // A null snapshot or an I/O error ends up here, as a failed compress ends above: the
            // stream is closed, the dialog is dismissed, null is returned and nothing is shared.
            e.printStackTrace();
            dismissLoadingDialog();
            LogUtil.d("==--", e.getMessage() + "");
        }
        return null;
    }

}
