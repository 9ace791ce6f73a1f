/*
 * Runs a lucky-draw screen. initData asks the presenter for the dial data, and newDatas fills the
 * prize panel, the winner banner, the remaining-draw count, the four bonus buttons and the invite
 * slots. A start tap asks for a draw. onSuccess spins the panel, and getLuck stops it on the
 * server's prize after at least five seconds, then shows a coin dialog, plays an ad or opens the
 * invite dialog. Bonus buttons and type-3 prizes both go through getAdvertising, which starts one
 * of two rewarded-video wrappers. Their onAdClose callbacks read the shared draw_type to decide
 * between showing the coin dialog and claiming a bonus.
 */
package com.example.walking_punch.ui.task;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.adapter.InviteAdapter;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.AdvertisingBean;
import com.example.walking_punch.bean.DialBeginBean;
import com.example.walking_punch.bean.GoldBean;
import com.example.walking_punch.bean.LuckyBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.event.ExceptionEvent;
import com.example.walking_punch.mvp.task.present.LuckyDrawPresentImpl;
import com.example.walking_punch.mvp.task.view.LuckyDrawView;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.pangolin.PangolinIncentiveVideo;
import com.example.walking_punch.qqunion.QQIncentiveVideo;
import com.example.walking_punch.ui.ShareActivity;
import com.example.walking_punch.utils.AnimationUtil;
import com.example.walking_punch.utils.PollingUtil;
import com.example.walking_punch.utils.RecyclerViewSpacesItemDecoration;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.ToastUtil;
import com.lwang.library.ItemDataBean;
import com.lwang.library.LuckyPanelView;
import com.superluo.textbannerlibrary.TextBannerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class LuckyDrawActivity extends BaseActivity implements LuckyDrawView {
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.title_tv_right)
    TextView mTitleTv;
    @BindView(R.id.title_layout_right)
    RelativeLayout mRightTitle;
    @BindView(R.id.lucky_panel_view)
    LuckyPanelView luckyPanelView;
    @BindView(R.id.tv_banner)
    TextBannerView textBannerView;
    @BindView(R.id.remaining_numbe)
    TextView remaining_numbe;

    /**
     * Prize items built from the server dial list in newDatas; their order is the order handed to
     * the panel.
     */
    private List<ItemDataBean> list = new ArrayList<>();
    PangolinIncentiveVideo pangolinIncentiveVideo;
    QQIncentiveVideo qqIncentiveVideo;
    LuckyDrawPresentImpl luckyDrawPresent;
    /**
     * Latest draw result from onSuccess, kept so an ad-close callback can show its coin dialog
     * after a type-3 prize.
     */
    DialBeginBean beginBean;
    /**
     * Bonus buttons in the order 5, 30, 60, 100; index 0 to 3 matches the extraList index used in
     * newDatas and the tiers used in onLuckyExtra.
     */
    @BindViews({R.id.draw_5, R.id.draw_30, R.id.draw_60, R.id.draw_100})
    List<ImageView> imageViews;
    /**
     * Time of the last successful draw. It starts at 0, so the first start tap always passes the
     * five-second check.
     */
    private long drawTime;
    ObjectAnimator shake5Animator, shake30Animator, shake60Animator, shake100Animator;
    PollingUtil pollingUtil;
    /**
     * Selects what an ad close does: 0 shows the coin dialog for beginBean; 5, 30, 60 or 100
     * claims that bonus tier through getLuckyExtra.
     */
    private int draw_type;
    /**
     * Shared handler for the delayed panel-stop and result steps; each posted runnable checks
     * isFinishing before touching views.
     */
    private static Handler handler = new Handler();
    LuckyBean luckyBean;
    /**
     * Remaining draws as last reported by newDatas or onSuccess.
     */
    public int times = 0;
    LuckyBean.DialInviteBean dialInviteBean;
    /**
     * Nine invite slots shown by the invite dialog's list; filled in newDatas.
     */
    List<LuckyBean.DialInviteBean.InviteListBean> listBeans;

    @Override
    protected void initData() {
        // Registered so onNetworkEvent receives ExceptionEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);


        mTitle.setText("免费抽奖");
        mRightTitle.setVisibility(View.VISIBLE);
        mTitleTv.setText("规则");
        // Runs the shake runnables on the main thread at a fixed period until endPolling is called
        // for each one.
        pollingUtil = new PollingUtil(new Handler(getMainLooper()));
        luckyDrawPresent = new LuckyDrawPresentImpl(this, this);
        // Holds only userId. The start listener below captures this same map and reuses it for
        // every draw request.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        // The reply comes back through newDatas.
        luckyDrawPresent.getLucky(ParamUtil.getParam(map));

        luckyPanelView.setOnStartClickListener(new LuckyPanelView.OnStartClickListener() {
            @Override
            public void onStartClick() {

                // Enforces a five-second gap after a successful draw. For example, with drawTime
                // at 10000 ms, a tap at 13000 ms gives 3000 < 5000 and shows the toast; a tap at
                // 15500 ms goes on.
                if (System.currentTimeMillis() - drawTime < 5000) {
                    Toast.makeText(LuckyDrawActivity.this, "心急吃不了热豆腐，请5秒后再点击哦", Toast.LENGTH_SHORT).show();
                } else {
                    // A tap while the panel is still spinning is ignored. A successful request
                    // returns through onSuccess.
                    if (!luckyPanelView.isGameRunning()) {
                        luckyDrawPresent.getLuckyData(ParamUtil.getParam(map));
                    }
                }


            }
        });

        // Rewarded video wrapper. Only onAdClose moves the draw flow on, and it branches on
        // draw_type.
        pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "YOUR_PANGOLIN_CODE_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onAdClose() {
                if (draw_type == 0) {
                    showLucky(beginBean);
                } else {
                    getLuckyExtra(draw_type);
                }

            }

            @Override
            public void onVideoError() {
                // If this video fails, the QQ video is started instead; its close callback
                // branches the same way.
                qqIncentiveVideo.start();
            }
        });

        qqIncentiveVideo = new QQIncentiveVideo("YOUR_QQ_AD_POSITION_ID", this, new QQIncentiveVideo.GiftRainListener() {
            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onAdClose() {
                if (draw_type == 0) {
                    showLucky(beginBean);
                } else {
                    getLuckyExtra(draw_type);
                }
            }
        });
    }

    /**
     * One handler for the title bar, the invite button and the four bonus buttons.
     */
    @OnClick({R.id.lucky_draw_invite_iv, R.id.draw_5, R.id.draw_30, R.id.draw_60, R.id.draw_100, R.id.title_layout_right, R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_right:
                showRule();
                break;
            case R.id.title_layout_back:
                this.finish();
                break;
            case R.id.lucky_draw_invite_iv:
                // The invite dialog shows the draw page's figures, so it waits for them.
                if (dialInviteBean == null) {
                    return;
                }
                showInvite();
                break;
            case R.id.draw_5:
                // Stops this button's shake before its ad is requested. draw_type is then read by
                // the ad-close callbacks and by onLuckyExtra.
                pollingUtil.endPolling(shake5);
                getAdvertising(13);
                // The tier stored here is read later, when the video closes and when onLuckyExtra
                // marks the button used.
                draw_type = 5;
                break;
            case R.id.draw_30:
                pollingUtil.endPolling(shake30);
                getAdvertising(13);
                draw_type = 30;
                break;
            case R.id.draw_60:
                pollingUtil.endPolling(shake60);
                getAdvertising(13);
                draw_type = 60;
                break;
            case R.id.draw_100:
                pollingUtil.endPolling(shake100);
                getAdvertising(13);
                draw_type = 100;
                break;

        }
    }

    /**
     * Claims a bonus tier by sending the tier value as "times"; for example, draw_type 30 sends
     * times=30. The reply arrives in onLuckyExtra.
     */
    private void getLuckyExtra(int luckyExtra) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("times", luckyExtra);
        luckyDrawPresent.getLuckyExtra(ParamUtil.getParam(map));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky_draw;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The banner scrolls only while the screen is visible; onStop halts it.
        textBannerView.startViewAnimator();
    }

    @Override
    protected void onStop() {
        super.onStop();
        textBannerView.stopViewAnimator();
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    /**
     * Reloads both rewarded videos, then fills the whole screen from the server data.
     */
    @Override
    public void newDatas(LuckyBean luckyBean) {
        pangolinIncentiveVideo.loadAd("YOUR_PANGOLIN_CODE_ID", 1);
        qqIncentiveVideo.loadAD();
        this.luckyBean = luckyBean;
        // Each dial entry becomes a panel item with its title and an image URL made of the user's
        // base URL plus the entry's image path.
        if (luckyBean.getDialList().size() > 0) {
            for (int i = 0; i < luckyBean.getDialList().size(); i++) {
                list.add(new ItemDataBean(luckyBean.getDialList().get(i).getTitle(), MyApplication.userBean.getBaseurl() + luckyBean.getDialList().get(i).getImg()));
            }
        }
        luckyPanelView.setItemData(list, getResources().getDrawable(R.mipmap.bg_lucky_draw_btn)
                , getResources().getDrawable(R.mipmap.lucky_prize_bg_normal)
                , getResources().getDrawable(R.mipmap.lucky_prize_bg_focused));
        List<String> data = new ArrayList<>();
        // Each notice becomes a banner line of the form 恭喜<title>获得<desc>!, shown with the horn
        // icon.
        for (LuckyBean.NoticeListBean noticeListBean : luckyBean.getNoticeList()) {
            data.add("恭喜" + noticeListBean.getTitle() + "获得" + noticeListBean.getDesc() + "!");
        }
        Drawable drawable = getResources().getDrawable(R.mipmap.lucky_draw_horn);
        textBannerView.setDatasWithDrawableIcon(data, drawable, 12, 3);
        times = luckyBean.getTimes();
        remaining_numbe.setText("剩余抽奖次数：" + luckyBean.getTimes() + "  | 额外奖励");
        // extraList index 0 to 3 is the 5, 30, 60 and 100 tier. Status 1 starts that button
        // shaking every 1000 ms; status -1 swaps in its used image; any other status leaves the
        // button as laid out. Entries past index 3 match no branch.
        for (int num = 0; num < luckyBean.getExtraList().size(); num++) {
            if (luckyBean.getExtraList().get(num).getStatus() == 1) {
                if (num == 0) {
                    pollingUtil.startPolling(shake5, 1000L, false);
                } else if (num == 1) {
                    pollingUtil.startPolling(shake30, 1000L, true);
                } else if (num == 2) {
                    pollingUtil.startPolling(shake60, 1000L, true);
                } else if (num == 3) {
                    pollingUtil.startPolling(shake100, 1000L, true);
                }
            } else if (luckyBean.getExtraList().get(num).getStatus() == -1) {
                if (num == 0) {
                    imageViews.get(0).setImageResource(R.mipmap.rb_nomal_no);
                } else if (num == 1) {
                    // Clears any running view animation before the used image is shown.
                    imageViews.get(1).clearAnimation();
                    imageViews.get(1).setImageResource(R.mipmap.rb_checked30_no);
                } else if (num == 2) {
                    imageViews.get(2).clearAnimation();
                    imageViews.get(2).setImageResource(R.mipmap.rb_checked60_no);
                } else if (num == 3) {
                    imageViews.get(3).clearAnimation();
                    imageViews.get(3).setImageResource(R.mipmap.rb_checke100_no);
                }
            }
        }

        // Once this is set, the invite button stops returning early.
        dialInviteBean = luckyBean.getDialInvite();

        // Nine placeholder slots with an empty avatar and the 待邀请 label, so the dialog always
        // lists nine entries.
        listBeans = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            LuckyBean.DialInviteBean.InviteListBean inviteListBean = new LuckyBean.DialInviteBean.InviteListBean();
            inviteListBean.setAvatar("");
            inviteListBean.setNickName("待邀请");
            listBeans.add(inviteListBean);
        }

        // Overwrites placeholders from the front with real invitees. For example, two invitees
        // fill slots 0 and 1, and slots 2 to 8 stay placeholders. The loop indexes listBeans by
        // invitee, so the list must hold at least as many slots as invitees.
        for (int i = 0; i < luckyBean.getDialInvite().getInviteList().size(); i++) {
            Collections.replaceAll(listBeans, listBeans.get(i), luckyBean.getDialInvite().getInviteList().get(i));
        }
    }

    /**
     * Handles a successful draw request: it reloads the videos, keeps the result for the ad path
     * and stamps drawTime. That stamp gates the next start tap and sets how long getLuck lets the
     * panel spin.
     */
    @Override
    public void onSuccess(DialBeginBean beginBean) {
        pangolinIncentiveVideo.loadAd("YOUR_PANGOLIN_CODE_ID", 1);
        qqIncentiveVideo.loadAD();
        this.beginBean = beginBean;
        drawTime = System.currentTimeMillis();
        luckyPanelView.startGame();
        // getLuck receives the server dialId (1-based); the spin itself was already started on the
        // line above.
        getLuck(beginBean.getDialId(), beginBean);
        remaining_numbe.setText("剩余抽奖次数：" + beginBean.getTimes() + "  | 额外奖励");
        times = beginBean.getTimes();
        // Works out draws used as 100 minus remaining times. When it reaches exactly 5, 30, 60 or
        // 100, the matching bonus button starts shaking. For example, 70 remaining means 30 used,
        // which starts shake30.
        if (100 - beginBean.getTimes() == 30) {
            pollingUtil.startPolling(shake30, 1000L, false);
        } else if (100 - beginBean.getTimes() == 60) {
            pollingUtil.startPolling(shake60, 1000L, false);
        } else if (100 - beginBean.getTimes() == 100) {
            pollingUtil.startPolling(shake100, 1000L, false);
        } else if (100 - beginBean.getTimes() == 5) {
            pollingUtil.startPolling(shake5, 1000L, false);
        }
    }

    @Override
    public void onLuckyExtra(GoldBean goldBean) {
        pangolinIncentiveVideo.loadAd("YOUR_PANGOLIN_CODE_ID", 1);
        qqIncentiveVideo.loadAD();
        // Pauses the shake of the claimed button and swaps in its used image. The animator fields
        // are set only when the matching runnable has run, so a button that never shook has none.
        if (draw_type == 5) {
            if (shake5Animator != null) {
                shake5Animator.pause();
            }
            imageViews.get(0).setImageResource(R.mipmap.rb_nomal_no);
        } else if (draw_type == 30) {
            if (shake30Animator != null) {
                shake30Animator.pause();
            }
            imageViews.get(1).clearAnimation();
            imageViews.get(1).setImageResource(R.mipmap.rb_checked30_no);
        } else if (draw_type == 60) {
            if (shake60Animator != null) {
                shake60Animator.pause();
            }
            imageViews.get(2).setImageResource(R.mipmap.rb_checked60_no);
        } else if (draw_type == 100) {
            if (shake100Animator != null) {
                shake100Animator.pause();
            }
            imageViews.get(3).setImageResource(R.mipmap.rb_checke100_no);
        }
    }

    /**
     * Delays the stop so the spin lasts at least five seconds from drawTime. Called right after
     * onSuccess stamps drawTime, elapsed is near 0 and the delay is about 5000 ms; if 1200 ms had
     * passed, the delay would be 3800 ms.
     */
    private void getLuck(final int dialId, final DialBeginBean beginBean) {
        long intervalTime = 0;
        if (System.currentTimeMillis() - drawTime < 5000) {
            intervalTime = 5000 - (System.currentTimeMillis() - drawTime);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                // Stops the panel on the server's prize, then waits for the panel's
                // end-of-animation callback before showing anything.
                luckyPanelView.tryToStop(dialId - 1);
                luckyPanelView.setGameListener(new LuckyPanelView.LuckyMonkeyAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing()) {
                                    return;
                                }
                                // Type 1 shows the coin dialog at once. Type 3 first plays an ad
                                // with draw_type 0, so its close shows the coin dialog for the
                                // stored beginBean. Every other type opens the invite dialog.
                                if (beginBean.getType() == 1) {
                                    showLucky(beginBean);
                                } else if (beginBean.getType() == 3) {
                                    draw_type = 0;
                                    getAdvertising(13);
                                } else {
                                    showInvite();
                                }
                                // Resets the panel after the result step so the next start tap can
                                // spin it again.
                                luckyPanelView.reset();
                            }
                        }, 1000);
                    }
                });

            }
        }, intervalTime);
    }

    /**
     * Full-screen dialog on a transparent background. Back and outside touches are disabled, so
     * only its close button dismisses it.
     */
    private void showRule() {
        Dialog ruleDialog = new Dialog(this, R.style.HelpDialog);
        ruleDialog.setContentView(((LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_lucky_rule_layout, null));
        ruleDialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ruleDialog.dismiss();

            }
        });

        Window dialogWindow = ruleDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ruleDialog.setCancelable(false);
        ruleDialog.setCanceledOnTouchOutside(false);
        ruleDialog.show();
    }

    /**
     * Builds the invite dialog from dialInviteBean, listBeans and luckyBean, all set in newDatas,
     * so it must not run before that data arrives.
     */
    private void showInvite() {

        Dialog invitefriend = new Dialog(this, R.style.HelpDialog);
        View layout = ((LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_lucky_draw_invite_layout, null);
        invitefriend.setContentView(layout);

        TextView cash_one_yuan = invitefriend.findViewById(R.id.cash_one_yuan);
        cash_one_yuan.setText(dialInviteBean.getTitle());

        RecyclerView recyclerView = invitefriend.findViewById(R.id.dialog_recycle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(LuckyDrawActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A zero change duration turns off the item-change animation in the slot list.
        recyclerView.getItemAnimator().setChangeDuration(0);
        HashMap<String, Integer> map = new HashMap<>();
        map.put("right_decoration", 23);
        recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the nine-slot list and the full draw data.
        recyclerView.setAdapter(new InviteAdapter(LuckyDrawActivity.this, listBeans, luckyBean));

        TextView invitedTv = invitefriend.findViewById(R.id.been_invite_number);
        invitedTv.setText("已经邀请" + dialInviteBean.getInviteNum() + "人");

        TextView stillToInviteTv = invitefriend.findViewById(R.id.still_invite_number);
        stillToInviteTv.setText("还需邀请" + dialInviteBean.getTotalInvite() + "人");

        ProgressBar progressBar = invitefriend.findViewById(R.id.progress_dialog);
        // The bar's progress is the raw invite count.
        progressBar.setProgress(dialInviteBean.getInviteNum());

        invitefriend.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invitefriend.dismiss();
            }
        });

        invitefriend.findViewById(R.id.dialog_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the share screen with the share title, text and URL from the draw data.
                // The invite dialog stays open underneath.
                Intent intent = new Intent(LuckyDrawActivity.this, ShareActivity.class);
                intent.putExtra("title", luckyBean.getShareTitle());
                intent.putExtra("doc", luckyBean.getShareDesc());
                intent.putExtra("url", luckyBean.getShareUrl());
                startActivity(intent);
            }
        });

        Window dialogWindow = invitefriend.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        invitefriend.setCancelable(false);
        invitefriend.setCanceledOnTouchOutside(false);
        invitefriend.show();

    }

    /**
     * Plays a box-opening animation and then shows the coins won. A rotating glow starts at once.
     * The lid moves up 60 and then right 50, each over 1500 ms after a 100 ms delay. Then the coin
     * text and image slide in while the lid and base slide out. The dialog cannot be cancelled, so
     * the box tap set after the slide-in is its only exit.
     */
    @SuppressLint("WrongConstant")
    private void showLucky(DialBeginBean beginBean) {

        Dialog luckyDraw = new Dialog(LuckyDrawActivity.this, R.style.HelpDialog);
        View layout = ((LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_lucky_box_layout, null);
        luckyDraw.setContentView(layout);

        ImageView mega_coin = luckyDraw.findViewById(R.id.mega_coin);
        TextView lucky_gold = luckyDraw.findViewById(R.id.lucky_gold);
        ImageView imageView8 = luckyDraw.findViewById(R.id.imageView8);
        // Shows the coin amount from the draw result passed in, not from the stored field.
        lucky_gold.setText("恭喜获得" + beginBean.getGetCoin() + "金币");

        ImageView ivOpenRotate = luckyDraw.findViewById(R.id.animation_iv1);

        Animation rotateAnim = AnimationUtils.loadAnimation(LuckyDrawActivity.this, R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();  //设置动画匀速运动
        rotateAnim.setInterpolator(lin);
        ivOpenRotate.startAnimation(rotateAnim);

        ImageView lucky_box_top = luckyDraw.findViewById(R.id.lucky_box_top);
        ObjectAnimator animator = ObjectAnimator.ofFloat(lucky_box_top, "translationY", 0.0F, -60);
        animator.setDuration(1500);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(lucky_box_top, "translationX", 0.0F, 50);
        animator2.setDuration(1500);

        AnimatorSet set = new AnimatorSet();
        // Plays the two lid moves one after the other, not together.
        set.playSequentially(animator, animator2);
        set.setStartDelay(100);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The coin text and image are revealed only once the lid has finished moving.
                lucky_gold.setVisibility(View.VISIBLE);
                mega_coin.setVisibility(View.VISIBLE);
                final Animation slideIn = AnimationUtils.loadAnimation(LuckyDrawActivity.this, R.anim.bottom_in);
                LinearInterpolator lins = new LinearInterpolator();  //设置动画匀速运动
                slideIn.setInterpolator(lins);

                final Animation disappear = AnimationUtils.loadAnimation(LuckyDrawActivity.this, R.anim.bottom_out);
                LinearInterpolator lind = new LinearInterpolator();  //设置动画匀速运动
                disappear.setInterpolator(lind);

                // One Animation instance is shared by both views, so they move together; the same
                // holds for slideIn below.
                imageView8.setAnimation(disappear);
                lucky_box_top.setAnimation(disappear);

                lucky_gold.startAnimation(slideIn);
                mega_coin.startAnimation(slideIn);

                slideIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The dismiss listener is attached only when the slide-in ends, so a tap
                        // during the animation does nothing.
                        luckyDraw.findViewById(R.id.box_layout).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                luckyDraw.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                // The lid and base are hidden as soon as the lid sequence ends.
                lucky_box_top.setVisibility(View.GONE);
                imageView8.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        Window dialogWindow = luckyDraw.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        luckyDraw.setCancelable(false);
        luckyDraw.setCanceledOnTouchOutside(false);
        luckyDraw.show();

    }

    /**
     * Each poll plays the tada shake twice, because a repeat count of 1 adds one replay. The
     * animator is kept so onLuckyExtra can pause it.
     */
    Runnable shake5 = new Runnable() {
        @Override
        public void run() {
            shake5Animator = AnimationUtil.tada(imageViews.get(0));
            shake5Animator.setRepeatCount(1);
            shake5Animator.start();
        }
    };
    /**
     * Same as shake5 for the 30-draw button at index 1; the two below cover 60 and 100 at indexes
     * 2 and 3.
     */
    Runnable shake30 = new Runnable() {
        @Override
        public void run() {
            shake30Animator = AnimationUtil.tada(imageViews.get(1));
            shake30Animator.setRepeatCount(1);
            shake30Animator.start();
        }
    };
    Runnable shake60 = new Runnable() {
        @Override
        public void run() {
            shake60Animator = AnimationUtil.tada(imageViews.get(2));
            shake60Animator.setRepeatCount(1);
            shake60Animator.start();
        }
    };
    Runnable shake100 = new Runnable() {
        @Override
        public void run() {
            shake100Animator = AnimationUtil.tada(imageViews.get(3));
            shake100Animator.setRepeatCount(1);
            shake100Animator.start();
        }
    };

    /**
     * Runs on the main thread for each posted ExceptionEvent. It shows the message and closes the
     * loading dialog so a failed request does not leave it on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ExceptionEvent event) {
        ToastUtil.showTip(event.getMessage());
        dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The bonus buttons' shakes stop with the screen.
        pollingUtil.endPolling(shake5);
        pollingUtil.endPolling(shake30);
        pollingUtil.endPolling(shake60);
        pollingUtil.endPolling(shake100);
    }

    /**
     * Asks the server which ad platform serves this ad place. Platform 1 starts the Pangolin video
     * and 2 the QQ video. Any other value, or an error, starts nothing, so no ad-close callback
     * runs and neither the coin dialog nor the bonus claim follows.
     */
    private void getAdvertising(int adPlaceId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("adPlaceId", adPlaceId);
        map.put("userId", SharedPreferenceHelper.getUerID(LuckyDrawActivity.this));

        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(AdvertisingBean advertisingBean) {
                if (advertisingBean.getAdPlatform() == 1) {
                    pangolinIncentiveVideo.start();
                } else if (advertisingBean.getAdPlatform() == 2) {
                    qqIncentiveVideo.start();
                }
            }
        });
    }
}
