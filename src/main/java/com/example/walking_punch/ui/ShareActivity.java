/*
 * Presents a bottom share panel with four targets, WeChat chat, WeChat group, Moments and QQ, for
 * an invite link or a generated share picture. On start it encodes ShareUrl as a 76 dp QR bitmap,
 * or the signed-in user's share URL when that extra is empty, and hands it to ScreenShoot.
 * ImageUrl is set later from a FileNameEvent, and until then a tap rebuilds the picture instead of
 * sharing. With a url extra the targets send a titled web link; otherwise they send the stored
 * image file. The redEnvelopeId extra decides which flag a WeChat share leaves on MyApplication
 * and which server call a completed QQ share makes.
 */
package com.example.walking_punch.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.walking_punch.R;
import com.example.walking_punch.adapter.ShareRecyclerAdapter;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.ShareLayoutBean;
import com.example.walking_punch.constant.ChatApi;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.event.FileNameEvent;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.utils.BitmapUtil;
import com.example.walking_punch.utils.LogUtil;
import com.example.walking_punch.utils.ScreenShoot;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.ToastUtil;
import com.example.walking_punch.utils.ZXingUtils;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.tencent.connect.common.Constants;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * 邀请好友
 */
public class ShareActivity extends BaseActivity implements ScreenShoot.BitmapDoneListener {

    /**
     * QQ SDK handle used by shareToQQ and by the result forwarding in onActivityResult.
     */
    private Tencent mTencent;
    public static final int IMAGE_SIZE = 32768;

    /**
     * All of these are read from intent extras in initData. redEnvelopeId comes from the "type"
     * extra and may be null, in which case a share sets no flag and a completed QQ share only
     * shows a toast. When url is non-empty, every target switches to link sharing using title and
     * doc.
     */
    private String redEnvelopeId, ShareUrl, title, doc ,url;
    /**
     * Name of the rendered share picture from the latest FileNameEvent. While it is empty, taps
     * only rebuild the picture.
     */
    private String ImageUrl;
    private IWXAPI mWxApi;

    ScreenShoot screenShoot = new ScreenShoot();

    /**
     * QR code for the share link, rebuilt on any tap that finds no picture yet.
     */
    Bitmap codeBitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // The intent's "type" extra is what gets stored as redEnvelopeId.
        redEnvelopeId = getIntent().getStringExtra("type");
        ShareUrl = getIntent().getStringExtra("ShareUrl");
        title = getIntent().getStringExtra("title");
        doc = getIntent().getStringExtra("doc");
        url = getIntent().getStringExtra("url");


        // Without a ShareUrl extra the QR encodes the signed-in user's share URL; 76 dp is
        // converted to pixels for both sides.
        if (TextUtils.isEmpty(ShareUrl)) {
            codeBitmap = ZXingUtils.createQRImage(MyApplication.userBean.getShareUrl(), DensityUtil.dp2px(ShareActivity.this, 76), DensityUtil.dp2px(ShareActivity.this, 76));
        } else {
            codeBitmap = ZXingUtils.createQRImage(ShareUrl, DensityUtil.dp2px(ShareActivity.this, 76), DensityUtil.dp2px(ShareActivity.this, 76));
        }

        // Nothing comes back from this call. ImageUrl is only set from the FileNameEvent received
        // in onNetworkEvent, and bitmapDone is empty.
        screenShoot.creatShareBitmap(ShareActivity.this, codeBitmap);

                // Turns the activity window into a full-width panel of content height, pinned to
                // the bottom edge with no padding and a transparent background.
                Window window = getWindow();
                android.view.WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setAttributes(lp);
                window.setGravity(Gravity.BOTTOM);

        // Creates the QQ and WeChat API handles; the WeChat app is registered under the same id it
        // was created with before sendReq is used.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");

                // Four columns place the four targets in a single row.
                RecyclerView content_rv = findViewById(R.id.content_rv);
        content_rv.setLayoutManager(new GridLayoutManager(ShareActivity.this, 4));
        ShareRecyclerAdapter shareRecyclerAdapter = new ShareRecyclerAdapter(this);
        content_rv.setAdapter(shareRecyclerAdapter);
        shareRecyclerAdapter.setOnItemClickListener(new ShareRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Without storage write permission the tap only shows a long toast asking the user
                // to enable it in app settings; no permission request is made.
                if (ContextCompat.checkSelfPermission(ShareActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(ShareActivity.this, "请在应用管理中打开“读写存储”访问权限！", Toast.LENGTH_LONG).show();
                    return;
                }

                // A tap before the picture exists rebuilds the QR and the picture and shares
                // nothing, so the user has to tap again once a FileNameEvent has set ImageUrl.
                if (TextUtils.isEmpty(ImageUrl)) {
                    if (TextUtils.isEmpty(ShareUrl)) {
                        codeBitmap = ZXingUtils.createQRImage(MyApplication.userBean.getShareUrl(), DensityUtil.dp2px(ShareActivity.this, 76), DensityUtil.dp2px(ShareActivity.this, 76));
                    } else {
                        codeBitmap = ZXingUtils.createQRImage(ShareUrl, DensityUtil.dp2px(ShareActivity.this, 76), DensityUtil.dp2px(ShareActivity.this, 76));
                    }
                    screenShoot.creatShareBitmap(ShareActivity.this, codeBitmap);

                } else {
                    LogUtil.i(url + "11");


                    // Positions follow the order of shareLayoutBeans below. 0 and 1 both send to a
                    // WeChat chat, 2 sends to Moments and 3 to QQ, and in each case a non-empty
                    // url picks the link variant.
                    switch (position) {
                        case 0:// 微信
                            if (TextUtils.isEmpty(url)) {
                                shareWx(false);
                            } else {
                                shareWxTitle(false);
                            }
                            break;
                        case 1:// 微信群
                            if (TextUtils.isEmpty(url)) {
                                shareWx(false);
                            } else {
                                shareWxTitle(false);
                            }
                            break;
                        case 2: // 朋友圈
                            if (TextUtils.isEmpty(url)) {
                                shareWx(true);
                            } else {
                                shareWxTitle(true);
                            }
                            break;
                        case 3:// QQ
                            if (TextUtils.isEmpty(url)) {
                                shareToQQ(0);
                            } else {
                                shareToQQ(1);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });


        // The order of this list fixes the positions that the click handler switches on.
        List<ShareLayoutBean> shareLayoutBeans = new ArrayList<>();
        shareLayoutBeans.add(new ShareLayoutBean("微信", R.mipmap.white_wx));
        shareLayoutBeans.add(new ShareLayoutBean("微信群", R.mipmap.white_wxqun));
        shareLayoutBeans.add(new ShareLayoutBean("朋友圈", R.mipmap.white_pyq));
        shareLayoutBeans.add(new ShareLayoutBean("QQ", R.mipmap.white_qq));
        shareRecyclerAdapter.loadData(shareLayoutBeans);

        findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }




    /**
     * Shares the picture file at a fixed external-storage path as a WeChat image message, using
     * the current time as the transaction id. If WeChat accepts the request and redEnvelopeId is
     * set, the MyApplication flag becomes 2 whatever that id is.
     */
    private void shareWx(boolean timeline) {
        WXImageObject imgObj = new WXImageObject();
        imgObj.imagePath = "/storage/emulated/0/OneChat/share/share.png";
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        if (mWxApi.sendReq(req) && redEnvelopeId != null) {
            MyApplication.getInstance().setmIsMainPageShareQun(2);
        }


    }

    /**
     * Shares url as a web page card with title and doc. The thumbnail is chosen by channel: ids
     * 1002, 1004 and 1013 use app_logo2, and all others use app_logo1. After sendReq succeeds,
     * redEnvelopeId "type" sets the flag to 1 and "friend" sets it to 0. Any other non-null value
     * sets 2, and null leaves the flag untouched.
     */
    private void shareWxTitle(boolean timeline) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = doc;
        int resid;
        if (ChatApi.channelid.equals("1002") || ChatApi.channelid.equals("1004") || ChatApi.channelid.equals("1013")) {
            resid = R.drawable.app_logo2;
        } else {
            resid = R.drawable.app_logo1;
        }
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), resid);
        msg.setThumbImage(BitmapUtil.getImageThumbnail(thumb));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // 微信好友：SendMessageToWX.Req.WXSceneSession， 朋友圈：SendMessageToWX.Req.WXSceneTimeline
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        if (mWxApi.sendReq(req)) {
            if (redEnvelopeId != null) {
                if (redEnvelopeId.equals("type")) {
                    MyApplication.getInstance().setmIsMainPageShareQun(1);

                } else if (redEnvelopeId.equals("friend")) {
                    MyApplication.getInstance().setmIsMainPageShareQun(0);

                } else {
                    MyApplication.getInstance().setmIsMainPageShareQun(2);
                }
            }
        }
    }


    /**
     * A sign of 1 sends a link share with title, summary and target url. Any other value sends the
     * picture at the same fixed path shareWx uses, as an image share. Both report to a new
     * MyUIListener.
     */
    private void shareToQQ(int sign) {
        Bundle params = new Bundle();
        if (sign == 1) {
            params.putString(QQShare.SHARE_TO_QQ_TITLE, title);// 标题
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, doc);// 摘要
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);// 内容地址
            mTencent.shareToQQ(ShareActivity.this, params, new MyUIListener());
        } else {
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, "/storage/emulated/0/OneChat/share/share.png");// 图片地址
            params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 6);
            mTencent.shareToQQ(ShareActivity.this, params, new MyUIListener());
        }
    }

    // 回调的代码
    class MyUIListener implements IUiListener {

        /**
         * Handles a completed QQ share. "type" calls getAddDrawTimes, "friend" calls
         * getInvitationShare, and any other non-null id calls getRedDrawAdd with that id; a null
         * id only shows a toast.
         */
        @Override
        public void onComplete(Object response) {
            if (redEnvelopeId != null) {
                if (redEnvelopeId.equals("type")) {
                    getAddDrawTimes();

                } else if (redEnvelopeId.equals("friend")) {
                    getInvitationShare();

                } else {
                    getRedDrawAdd();
                }
            } else {
                ToastUtil.showTip("分享成功");
            }
        }

        /**
         * A failed QQ share only logs its error code; the user sees nothing.
         */
        @Override
        public void onError(UiError e) {
            LogUtil.i("" + e.errorCode);
        }

        @Override
        public void onCancel() {
            ToastUtil.showTip("分享取消");
        }
    }

    /**
     * Passes the QQ app's result to the Tencent SDK so it can reach a MyUIListener. For
     * REQUEST_API with a share, favorites or old-share result code, handleResultData is also
     * called with another new listener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, new MyUIListener());
        if (requestCode == Constants.REQUEST_API) {
            if (resultCode == Constants.REQUEST_QQ_SHARE || resultCode == Constants.REQUEST_QQ_FAVORITES
                    || resultCode == Constants.REQUEST_OLD_SHARE) {
                Tencent.handleResultData(data, new MyUIListener());
            }
        }

    }

    @Override
    public void bitmapDone(String result) {

    }


    /**
     * 提现打卡分享
     */
    private void getRedDrawAdd() {


        // Sends userId, type 2 and redEnvelopeId. Success shows a toast, and an error shows its
        // message.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", SharedPreferenceHelper.getUerID(ShareActivity.this));
        map.put("type", 2);
        map.put("redEnvelopeId", redEnvelopeId);

        Observer<BaseBean> observer = new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showTip(e.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                ToastUtil.showTip("分享成功");
            }
        };
        HttpData.getInstance().getRedDrawAdd(ParamUtil.getParam(map), observer);

    }

    /**
     * 免费打卡分享
     */

    private void getAddDrawTimes() {

        // Same request shape as getRedDrawAdd but without redEnvelopeId; it sends only userId and
        // type 2.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", SharedPreferenceHelper.getUerID(ShareActivity.this));
        map.put("type", 2);

        Observer<BaseBean> observer = new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showTip(e.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {

                ToastUtil.showTip("分享成功");
            }
        };
        HttpData.getInstance().getAddDrawTimes(ParamUtil.getParam(map), observer);

    }


    /**
     * * 邀请好友分享
     */
    private void getInvitationShare() {


        // Sends only userId, with the same toast handling as the other report calls.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", SharedPreferenceHelper.getUerID(ShareActivity.this));

        Observer<BaseBean> observer = new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showTip(e.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                ToastUtil.showTip("分享成功");
            }
        };
        HttpData.getInstance().getInvitationShare(ParamUtil.getParam(map), observer);

    }

    @Override
    protected void onDestroy() {
        // Drops the EventBus registration made at the start of initData.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Stores the rendered picture's name, which unlocks sharing. It is delivered on the main
     * thread, the same thread the click handler reads ImageUrl on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(FileNameEvent fileNameEvent) {
        LogUtil.d("==--", fileNameEvent.getName() + "123");
        ImageUrl = fileNameEvent.getName();
    }



}
