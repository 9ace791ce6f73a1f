/*
 * Shows the invite-friends red packet screen, which asks InvitationPresent for the user's invite
 * data and renders each reply through the InvitationView callbacks. The data is fetched from
 * initData, on every onResume and after onSuccess. Each reply to newDatas replaces the cached bean
 * and QR bitmap, sets the share button text by status, and refills the notice banner and the
 * record list. Taps reach a single OnClick handler that branches on the tapped view, and the share
 * and withdraw actions read the cached bean, so they do nothing until the first reply. The
 * activity stays registered with EventBus from initData until onDestroy.
 */
package com.example.walking_punch.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.adapter.InvitationAdapter;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.InviteBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.event.FileNameEvent;
import com.example.walking_punch.mvp.home.present.InvitationPresent;
import com.example.walking_punch.mvp.home.view.InvitationView;
import com.example.walking_punch.ui.ShareActivity;
import com.example.walking_punch.utils.LogUtil;
import com.example.walking_punch.utils.ScreenShoot;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.ToastUtil;
import com.example.walking_punch.utils.ZXingUtils;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.superluo.textbannerlibrary.TextBannerView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvitationActivity extends BaseActivity implements InvitationView {
    private String ImageUrl;
    @BindView(R.id.title_layout_right)
    RelativeLayout relativeLayout;
    @BindView(R.id.title_tv_right)
    TextView mTitleRight;
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.re_title)
    RelativeLayout mTitleTb;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.bad_money_tv)
    TextView title;
    @BindView(R.id.share_btn)
    TextView share_btn;
    @BindView(R.id.tv_banner)
    TextBannerView textBannerView;
    @BindView(R.id.invitation_recycler)
    RecyclerView recyclerView;
    InvitationPresent invitationPresent;
    InvitationAdapter invitationAdapter;
    /**
     * Latest reply given to newDatas. It stays null until the first one arrives, so every reader
     * checks it or is only reached after such a check.
     */
    InviteBean bean;
    /**
     * A 100dp QR code of the share URL that the code dialog displays. newDatas builds it on each
     * reply, or showCodeDialog builds it when no reply has come yet.
     */
    Bitmap codeBitmap;
    /**
     * Created and registered with the app id in initData before any request can use it.
     */
    private IWXAPI mWxApi;
    ScreenShoot screenShoot = new ScreenShoot();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy, and the @Subscribe method receives events only
        // between the two.
        EventBus.getDefault().register(this);
        // Builds a square QR code of the logged-in user's share URL, sized at 76dp and converted
        // to pixels for this screen's density, and hands it to screenShoot.
        Bitmap codeBitmap = ZXingUtils.createQRImage(MyApplication.userBean.getShareUrl(), DensityUtil.dp2px(this, 76), DensityUtil.dp2px(InvitationActivity.this, 76));
        screenShoot.creatShareBitmap(InvitationActivity.this, codeBitmap);

        // Must exist before getInviteRed below, which sends its request through it.
        invitationPresent = new InvitationPresent(this);
        // Reveals the title bar's right-hand action, which the click handler routes to showRule.
        relativeLayout.setVisibility(View.VISIBLE);
        mTitleRight.setText("活动规则");
        mTitle.setText("邀请好友领红包");
        mWxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        mWxApi.registerApp("WX_APP_ID_PLACEHOLDER");

        getInviteRed();
        // A vertical list whose rows come from the red packet record list that newDatas passes in
        // on each reply.
        invitationAdapter = new InvitationAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(invitationAdapter);
    }

    /**
     * Handles all five bound ids, and the binding class forwards each of those views' clicks here.
     */
    @OnClick({R.id.title_layout_back, R.id.share_btn,
            R.id.title_layout_right, R.id.invitation_share_code_iv, R.id.withdraw_layout})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.title_layout_right:
                showRule();
                break;
            case R.id.invitation_share_code_iv:
                showCodeDialog();
                break;
            // Reads bean, which is assigned only in newDatas, so a tap before then does nothing.
            // Statuses 1 and 2 open the same share screen with the same extras. Status 3 requests a
            // withdrawal, and any other status does nothing.
            case R.id.share_btn:
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent();
                if (bean.getStatus() == 1) {
                    intent.setClass(InvitationActivity.this, ShareActivity.class);
                    intent.putExtra("title", bean.getShareTitle());
                    intent.putExtra("doc", bean.getShareDesc());
                    intent.putExtra("url", bean.getShareUrl());
                    intent.putExtra("type", "friend");
                    startActivity(intent);
                } else if (bean.getStatus() == 2) {
                    intent.setClass(InvitationActivity.this, ShareActivity.class);
                    intent.putExtra("title", bean.getShareTitle());
                    intent.putExtra("doc", bean.getShareDesc());
                    intent.putExtra("url", bean.getShareUrl());
                    intent.putExtra("type", "friend");
                    startActivity(intent);
                } else if (bean.getStatus() == 3) {
                    getInvitationWithdraw();
                }

                break;
            // The withdraw area opens the withdraw dialog for any status except 3. With status 3
            // the share button requests the withdrawal itself.
            case R.id.withdraw_layout:
                if (bean == null) {
                    return;
                }
                if (bean.getStatus() != 3) {
                    showWithdrawDialog();
                }

                break;
        }
    }

    /**
     * Sends only the stored user id, wrapped by ParamUtil.getParam, as the request parameters for
     * the invite data.
     */
    private void getInviteRed() {
        Map map = new HashMap();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        invitationPresent.getInviteRed(ParamUtil.getParam(map));
    }

    /**
     * Uses the same parameter shape as getInviteRed, and it is reached only from the share button
     * when the status is 3.
     */
    private void getInvitationWithdraw() {
        Map map = new HashMap();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        invitationPresent.getInvitationWithdraw(ParamUtil.getParam(map));
    }


    @Override
    public void newDatas(InviteBean bean) {
        // Stored before anything else so that the click handlers and showWithdrawDialog see this
        // reply.
        this.bean = bean;
        title.setText(this.bean.getTitle());
        // Appending "" turns the value into a String, whatever type getMoney returns, so setText
        // takes it as text and never as a resource id.
        mMoney.setText(bean.getMoney() + "");

        // This 100dp QR replaces any earlier one, and showCodeDialog reuses it.
        codeBitmap = ZXingUtils.createQRImage(bean.getShareUrl(), DensityUtil.dp2px(InvitationActivity.this, 100), DensityUtil.dp2px(InvitationActivity.this, 100));

        // A status outside 1 to 3 leaves the button with whatever text the layout or a previous
        // reply set.
        if (bean.getStatus() == 1) {
            share_btn.setText("分享到群聊领红包");
        } else if (bean.getStatus() == 2) {
            share_btn.setText("邀请好友助力");
        } else if (bean.getStatus() == 3) {
            share_btn.setText("可提现");
        }
        // Builds one banner line per notice. For example, nickname A, help count 3 and money 5
        // become "恭喜A   邀请3朋友助力   已提现5元".
        List<String> datas = new ArrayList<>();
        for (InviteBean.NoticeListBean noticeListBean : bean.getNoticeList()) {
            datas.add("恭喜" + noticeListBean.getNickName() + "   邀请" + noticeListBean.getHelpNum() + "朋友助力   已提现" + noticeListBean.getMoney() + "元");
        }
        textBannerView.setDatasWithDrawableIcon(datas, 1);
        invitationAdapter.loadData(bean.getRedpacketRecordList());
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        ToastUtil.showTip("提现成功");
        getInviteRed();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {
        ToastUtil.showTip(throwable.getMessage());
    }

    @Override
    protected void onResume() {
        super.onResume();
        getInviteRed();
        textBannerView.startViewAnimator();
    }

    @Override
    protected void onStop() {
        super.onStop();
        textBannerView.stopViewAnimator();
    }

    /**
     * When no reply has arrived yet, it falls back to a QR code of the logged-in user's share URL
     * and stores it in codeBitmap, where the next newDatas call overwrites it.
     */
    private void showCodeDialog() {
        final Dialog dialog = new Dialog(this, R.style.HelpDialog);
        dialog.setContentView(((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_invitation_code_layout, null));

        ImageView imageViewQr = dialog.findViewById(R.id.dialog_code);
        if (codeBitmap == null) {
            codeBitmap = ZXingUtils.createQRImage(MyApplication.userBean.getShareUrl(), DensityUtil.dp2px(InvitationActivity.this, 100), DensityUtil.dp2px(InvitationActivity.this, 100));
        }
        imageViewQr.setImageBitmap(codeBitmap);
        dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Stretches the window across the whole screen with a transparent background. Because back
        // presses and outside taps are disabled below, only the close view dismisses the dialog.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Reads bean without checking it, so callers must ensure it is non-null first, as the
     * withdraw_layout case does.
     */
    private void showWithdrawDialog() {
        final Dialog dialog = new Dialog(this, R.style.HelpDialog);
        dialog.setContentView(((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_invitation_withdraw_layout, null));
        TextView money = dialog.findViewById(R.id.dialog_money);
        // The amount is converted to a String here, the same way newDatas does it.
        money.setText(bean.getMoney() + "");
        dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Opens ShareActivity with the same extras the main share button uses for statuses 1 and
        // 2, then closes the dialog.
        dialog.findViewById(R.id.dialog_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(InvitationActivity.this, ShareActivity.class);
                intent.putExtra("title", bean.getShareTitle());
                intent.putExtra("doc", bean.getShareDesc());
                intent.putExtra("url", bean.getShareUrl());
                intent.putExtra("type", "friend");
                startActivity(intent);

                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Shows fixed rule content, using the same full-screen, close-only dialog setup as the code
     * and withdraw dialogs.
     */
    private void showRule() {
        final Dialog dialog = new Dialog(this, R.style.HelpDialog);
        dialog.setContentView(((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_invitation_rule_layout, null));

        dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void shareWx(boolean isTimeLine) {

        //分享图片的步骤：1、创建WXImageObject对象，设置为图片地址
        // 2、创建WXMediaMessage对象，将WXImageObject对象传入
        //3、创建SendMessageToWX.Req对象，描述你要分享的内容
        //4、调用WXAPI的sendReq()方法
        WXImageObject imageObject = new WXImageObject();
        imageObject.imagePath = "/storage/emulated/0/OneChat/share/share.png";

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = isTimeLine ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (mWxApi.sendReq(req)) {
            MyApplication.getInstance().setmIsMainPageShareQun(0);
        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters only after the superclass teardown, which ends the EventBus registration
        // made in initData.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives FileNameEvent posts on the main thread while the activity is registered, logs the
     * event's name and keeps it in ImageUrl.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(FileNameEvent event) {
        LogUtil.d("==--", event.getName() + "123");
        ImageUrl = event.getName();
    }
}
