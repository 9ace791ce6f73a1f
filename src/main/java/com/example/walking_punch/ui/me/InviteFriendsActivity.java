/*
 * Shows the user's invite code and lets them copy it or share an image to QQ or WeChat. initData
 * builds a QR code of the user's share URL, passes it to ScreenShoot, fills in the code and
 * creates the QQ and WeChat SDK clients that the share methods later use, so it must run before
 * any share click. OnClick dispatches by view id. Both share methods send the image at one fixed
 * local file path rather than codeBitmap itself. onActivityResult passes QQ's returned result to
 * the SDK so MyUIListener can report it.
 */
package com.example.walking_punch.ui.me;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.utils.LogUtil;
import com.example.walking_punch.utils.ScreenShoot;
import com.example.walking_punch.utils.ToastUtil;
import com.example.walking_punch.utils.Utils;
import com.example.walking_punch.utils.ZXingUtils;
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

/**
 * 邀请好友页面
 */
public class InviteFriendsActivity extends BaseActivity {

    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.code_tv)
    TextView mCodeNumber;

    /**
     * QR bitmap of the user's share URL, built once in initData.
     */
    Bitmap codeBitmap;
    String imageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected void initData() {
        // Reads MyApplication.userBean without a null check, so a logged-in user is required here;
        // the QR image is 76dp square, converted to pixels.
        codeBitmap = ZXingUtils.createQRImage(MyApplication.userBean.getShareUrl(), DensityUtil.dp2px(this,76), DensityUtil.dp2px(this,76));
        screenShoot.creatShareBitmap(this, codeBitmap);
        mTitle.setText("邀请好友");
        mCodeNumber.setText(MyApplication.userBean.getInviteCode());
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // The app is registered with the WeChat API before shareWx can send requests through
        // mWxApi.
        mWxApi.registerApp("YOUR_WX_APP_ID");
    }

    @OnClick({R.id.title_layout_back,R.id.copy,R.id.share_qq_layout,R.id.wx_share_layout,R.id.wx_share_layout2,
            R.id.wx_share_pyq_layout})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.copy:
                // An empty code text shows a tip and copies nothing.
                if (TextUtils.isEmpty(mCodeNumber.getText().toString())) {
                    ToastUtil.showTip("暂无复制数据");
                    return;
                }
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", mCodeNumber.getText().toString());
                cmb.setPrimaryClip(clipData);
                ToastUtil.showTip("复制成功");
                break;
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.share_qq_layout:
                // Share actions run only when Utils.isClickAllowed() returns true; otherwise the
                // click is ignored.
                if(!Utils.isClickAllowed()){
                    return;
                }
                shareToQQ();
                break;
            case R.id.wx_share_layout:
            // Both WeChat chat rows share to a single chat, with isShareCircle set to false.
            case R.id.wx_share_layout2:
                if(!Utils.isClickAllowed()){
                    return;
                }
                shareWx(false);
                break;
            case R.id.wx_share_pyq_layout:
                if(!Utils.isClickAllowed()){
                    return;
                }
                shareWx(true);
                break;
        }
    }

    private void shareToQQ(){
        Bundle params = new Bundle();
        // Shares as an image taken from the local file path below, not as a link.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, "/storage/emulated/0/OneChat/share/share.png");
        params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 6);
        mTencent.shareToQQ(this, params, new MyUIListener());
    }

    /**
     * Reports share outcomes: success and cancel show a tip, while an error is only logged by its
     * error code.
     */
    class MyUIListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            ToastUtil.showTip("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            LogUtil.i(uiError.errorCode+"");
        }

        @Override
        public void onCancel() {
            ToastUtil.showTip("分享取消");
        }
    }

    private Tencent mTencent;
    private IWXAPI mWxApi;
    /**
     * Created with the activity, so it is ready when initData uses it.
     */
    ScreenShoot screenShoot = new ScreenShoot();
    private void shareWx(boolean isShareCircle) {
        WXImageObject imageObject = new WXImageObject();
        //设置分享图片地址
        imageObject.imagePath = "/storage/emulated/0/OneChat/share/share.png";

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // true picks the Moments timeline, false a single chat.
        req.scene = isShareCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        //调用api接口，发送数据到微信
        mWxApi.sendReq(req);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is passed to the QQ SDK first. Share results from the QQ API request are
        // then also handed to handleResultData, each time with a fresh MyUIListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, new MyUIListener());
        if (requestCode == Constants.REQUEST_API) {
            if (resultCode == Constants.REQUEST_QQ_SHARE ||
                    resultCode == Constants.REQUEST_QQ_FAVORITES ||
                    resultCode == Constants.REQUEST_OLD_SHARE) {
                Tencent.handleResultData(data, new MyUIListener());
            }
        }
    }
}
