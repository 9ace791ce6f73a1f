/*
 * Runs a timed coin-grab round. A countdown on mCountDownNumView leads into a gift rain of 32
 * boxes drawn by RedPacketViewHelper, and opening boxes yields an amount that is shown, kept in
 * the amount field and sent through RedPacketPresent. The GoldBean that comes back arrives in
 * newDatas, which opens a full-screen reward dialog. Its double button asks the server which ad
 * platform to use and plays a Pangolin or QQ rewarded video; closing that video posts the same
 * amount to the doubling endpoint and then finishes the activity. An ExceptionEvent posted on
 * EventBus at any point shows its message and closes the screen.
 */
package com.example.walking_punch.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.bean.AdvertisingBean;
import com.example.walking_punch.bean.GoldBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.event.ExceptionEvent;
import com.example.walking_punch.giftrain.BoxInfo;
import com.example.walking_punch.giftrain.GiftRainOrderBean;
import com.example.walking_punch.giftrain.MultipleAwardResult;
import com.example.walking_punch.giftrain.OpenAwardPresenter;
import com.example.walking_punch.giftrain.PartyPkBean;
import com.example.walking_punch.giftrain.RedPacketViewHelper;
import com.example.walking_punch.mvp.home.present.RedPacketPresent;
import com.example.walking_punch.mvp.home.view.SplashView;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.pangolin.PangolinIncentiveVideo;
import com.example.walking_punch.qqunion.QQIncentiveVideo;
import com.example.walking_punch.utils.RecordCountTimer;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class RedPacketActivity extends BaseActivity implements SplashView<GoldBean>{

    /**
     * Rewarded video players, both created in initData. The Pangolin player's error callback reads
     * this QQ field only when it fires, so the QQ player must exist before any Pangolin video is
     * started.
     */
    QQIncentiveVideo qqIncentiveVideo;
    PangolinIncentiveVideo pangolinIncentiveVideo;

    /**
     * Coins won in the latest round. openMultipleAward writes it, and both the reward dialog text
     * and redPacketDouble read it, so a double request claims whatever amount was last shown.
     */
    int amount = 0;

    @Override
    protected void onResume() {
        super.onResume();

    }

    @BindView(R.id.giftrain_view)
     LinearLayout giftRainView;

    @BindView(R.id.iv_count_timer)
    ImageView mCountDownNumView;

    @BindView(R.id.iv_count_prepare)
    ImageView iv_count_prepare;

    @BindView(R.id.loot_gold_tv)
    TextView loot_gold_tv;

    /**
     * Draws the gift rain inside giftRainView; rain() calls endGiftRain before each launch and
     * onDestroy calls it again when the activity goes away.
     */
    RedPacketViewHelper mRedPacketViewHelper;

    RedPacketPresent redPacketPresent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so onNetworkEvent receives events only
        // within the activity's lifetime.
        EventBus.getDefault().register(this);
        redPacketPresent = new RedPacketPresent(this);

        mRedPacketViewHelper = new RedPacketViewHelper(this,giftRainView);

        // When the countdown finishes, both countdown images are hidden and the rain starts; the
        // start callback does nothing.
        RecordCountTimer recordCountTimer = new RecordCountTimer(mCountDownNumView);
        recordCountTimer.setOnCountTimerListener(new RecordCountTimer.OnCountTimerListener() {
            @Override
            public void onFinish() {
                iv_count_prepare.setVisibility(View.GONE);
                mCountDownNumView.setVisibility(View.GONE);
                rain();
            }

            @Override
            public void onStart() {
            }
        });
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        recordCountTimer.start();

        // Closing the Pangolin ad claims the doubled reward through redPacketDouble, and a video
        // error hands playback over to the QQ player instead; completing the video by itself does
        // nothing.
        pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "YOUR_PANGOLIN_CODE_ID",1, new PangolinIncentiveVideo.GiftRainListener() {
            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onAdClose() {
                redPacketDouble();
            }

            @Override
            public void onVideoError() {
                qqIncentiveVideo.start();
            }
        });
        // Only closing the QQ ad leads on, again to redPacketDouble; completing the video alone
        // does nothing.
        qqIncentiveVideo = new QQIncentiveVideo("YOUR_QQ_AD_POS_ID", this, new QQIncentiveVideo.GiftRainListener() {
            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onAdClose() {
                redPacketDouble();
            }
        });
    }


    /**
     * Calls endGiftRain, the same call onDestroy uses to stop the rain, before a new rain is
     * launched 500 ms later. Posting to the decor view puts the launch on the UI thread.
     */
    public void rain() {
        mRedPacketViewHelper.endGiftRain();


        getWindow().getDecorView().postDelayed(() -> {

            // Builds 32 boxes with award ids 0 to 31 and a voucher of "ice " plus the index; for
            // example, box 5 gets id 5 and "ice 5".
            List<BoxInfo> boxInfoList = new ArrayList<>();
            for (int i = 0; i < 32; i++) {
                BoxInfo boxInfo = new BoxInfo();
                boxInfo.setAwardId(i);
                boxInfo.setVoucher("ice "+i);
                boxInfoList.add(boxInfo);
            }
            // Of the OpenAwardView callbacks only openMultipleAward does anything; the rest are
            // left empty.
            mRedPacketViewHelper.launchGiftRainRocket(0, boxInfoList,
                    new OpenAwardPresenter.OpenAwardView() {
                        @Override
                        public void getPartyPk(PartyPkBean partyPkBean) {

                        }

                        @Override
                        public void getBlindBoxHasAward(List<GiftRainOrderBean> orderBeans) {

                        }

                        @Override
                        public void openAwardCancel() {

                        }

                        @Override
                        public void getPartyStage() {

                        }

                        @Override
                        public void openAwardError(Throwable e) {

                        }

                        @Override
                        public void openAwardResult(String awardName) {


                        }

                        @Override
                        public void openMultipleAward(List<MultipleAwardResult> award) {
                            // Only the first result's amount is used, so the list must hold at
                            // least one entry. The value is displayed, stored for the dialog and
                            // for doubling, and sent with the user id through the presenter.
                            amount = award.get(0).getAmount();
                            loot_gold_tv.setText(""+amount);
                            redPacketPresent.getRedPacket(SharedPreferenceHelper.getUerID(RedPacketActivity.this), amount);
                        }
                    });
        }, 500);

    }


    /**
     * Builds the reward dialog. It shows a spinning image, the won amount from the amount field,
     * and the coin total with its cash value from goldBean; for example, coin 120 with
     * coinToBalance 0.12 reads "120≈0.12元". Close and abandon both dismiss the dialog and finish
     * the activity. Double requests an ad for place 20 and dismisses the dialog but leaves the
     * activity running until redPacketDouble finishes it.
     */
    private void showRedPacketDialog(GoldBean goldBean) {
        Dialog dialog = new Dialog(this, R.style.HelpDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialog.setContentView(inflater.inflate(R.layout.dialog_red_packet_layout, null));// 获取自定义布局

        ImageView animation_iv = dialog.findViewById(R.id.animation_iv);
        // A linear interpolator keeps the rotation at constant speed, with no easing at the start
        // or end of each turn.
        Animation rotateAnim = AnimationUtils.loadAnimation(this,R.anim.rotate_anim);
        rotateAnim.setInterpolator(new LinearInterpolator());
        animation_iv.startAnimation(rotateAnim);

        TextView my_gold = dialog.findViewById(R.id.my_gold);
        my_gold.setText("获得"+amount+"金币");


        TextView award_gold_numebr = dialog.findViewById(R.id.award_gold_numebr);
        award_gold_numebr.setText(goldBean.getCoin()+"≈"+goldBean.getCoinToBalance()+"元");

        dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.findViewById(R.id.abandon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.findViewById(R.id.double_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAdvertising(20);
                dialog.dismiss();
            }
        });

        // The window is stretched to full screen with a transparent background. Making it
        // non-cancelable stops the back key and outside taps from closing it, so the three buttons
        // are the only way out.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the rain and drops the EventBus registration that initData made.
        mRedPacketViewHelper.endGiftRain();
        EventBus.getDefault().unregister(this);
    }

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
     * SplashView callback that receives the GoldBean for the claimed packet and turns it into the
     * reward dialog.
     */
    @Override
    public void newDatas(GoldBean goldBean) {

        showRedPacketDialog(goldBean);

    }

    /**
     * Any ExceptionEvent is delivered on the main thread, shows its message, and closes the
     * activity 500 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ExceptionEvent exceptionEvent) {
        ToastUtil.showTip(exceptionEvent.getMessage());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    /**
     * Asks the server which ad network serves placement adPlaceId for this user. Platform 1 plays
     * the Pangolin video, 2 plays the QQ video, and any other value plays nothing; a request error
     * shows its message.
     */
    private void getAdvertising(int adPlaceId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("adPlaceId", adPlaceId);
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showTip(e.getMessage());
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

    /**
     * Claims the doubled reward by posting the current amount as coin. On success it shows a toast
     * and closes the activity after 500 ms; on failure it only shows a toast and leaves the screen
     * open. The returned GoldBean is not read.
     */
    private void redPacketDouble() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("coin", amount);
        HttpData.getInstance().getGoldDouble(ParamUtil.getParam(map), new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showTip("领取失败");
            }

            @Override
            public void onNext(GoldBean goldBean) {
                ToastUtil.showTip("领取成功");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        });

    }
}
