/*
 * Shows today's step count and a walking summary. initData starts and binds a step-counting
 * service. Once it connects, the current count is read and a Handler polls it every
 * TIME_INTERVAL_REFRESH milliseconds; updateStepCount sends each change through the presenter and
 * shows it in stepTextView. onStepsUpdate answers by calling index(), which sends the count and
 * user id, and newDatas takes a HomeBean and fills the time, mileage, calorie and target fields.
 * mStepSum is shared by the service callback, the poll and both requests, and onDestroyView stops
 * the poll and unbinds.
 */
package com.example.walking_punch.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.base.Base2Fragment;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.GoldBean;
import com.example.walking_punch.bean.HomeBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.event.NetworkEvent;
import com.example.walking_punch.mvp.home.present.HomePresentImpl;
import com.example.walking_punch.mvp.home.view.HomeView;
import com.example.walking_punch.ui.home.WalkChallengeActivity;
import com.example.walking_punch.utils.DateUtil;
import com.example.walking_punch.utils.LogUtil;
import com.example.walking_punch.utils.NumAnim;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.ToastUtil;
import com.example.walking_punch.utils.Utils;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepManager;
import com.today.step.lib.TodayStepService;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment2 extends Base2Fragment implements HomeView {

    /**
     * Created in initData right after bindService returns; service callbacks come later on the
     * main thread, so updateStepCount can use it.
     */
    HomePresentImpl homePresent;
    /**
     * Last summary received; it stays null until the first newDatas, and onNetworkEvent checks it
     * to decide whether to retry index().
     */
    private HomeBean bean;
    @BindView(R.id.home_mileage)
    TextView      home_mileage;
    @BindView(R.id.home_hour)
    TextView      mHomeHour;
    @BindView(R.id.home_minute)
    TextView     home_minute;
    @BindView(R.id.home_kilocalorie)
    TextView     home_kilocalorie;
    @BindView(R.id.target_number)
    TextView     target_number;
    @BindView(R.id.stepTextView)
    TextView       stepTextView;

    //刷新步数的消息
    private static final int REFRESH_STEP_WHAT     = 0;
    //循环取当前时刻的步数中间的间隔时间
    private              long TIME_INTERVAL_REFRESH = 3000;
    /**
     * Handler(Callback) uses the looper of the thread that creates the fragment; its callback
     * drives the polling loop below.
     */
    private Handler  mDelayHandler = new Handler(new TodayStepCounterCall());
    /**
     * Latest step count read from the service; it is sent in both requests and shown in
     * stepTextView.
     */
    private int     mStepSum;
    private ISportStepInterface iSportStepInterface;
    /**
     * Kept so onDestroyView unbinds the same connection that initData bound.
     */
    private ServiceConnection mConnection;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home2;
    }

    @Override
    protected void initData() {
        TodayStepManager.startTodayStepService(getActivity().getApplication());
        Intent intent = new Intent(getActivity(), TodayStepService.class);
        // The service is both started and bound, so it stays running after onDestroyView unbinds.
        getActivity().startService(intent);
        getActivity().bindService(intent, mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // asInterface turns the raw binder into the interface proxy that the poll reads.
                iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
                try {
                    mStepSum = iSportStepInterface.getCurrentTimeSportStep();
                    // Called here even if the count is unchanged, so the first value of each
                    // connection is always sent and shown.
                    updateStepCount();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // The poll starts only after a connection, so iSportStepInterface is set by the
                // first tick.
                mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        }, Context.BIND_AUTO_CREATE);
        homePresent = new HomePresentImpl(this, getActivity());
        // Requests the summary at once, before the service connection has delivered a count, using
        // whatever mStepSum holds now.
        index();
    }

    @OnClick(R.id.home_step_challenge_iv)
    void OnClick(View view){
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.home_step_challenge_iv:
                // Navigation proceeds only when Utils.isClickAllowed() returns true.
                if (!Utils.isClickAllowed()) {
                    return;
                }
                intent.setClass(getActivity(), WalkChallengeActivity.class);
                getActivity().startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void newDatas(HomeBean homeBean) {
        bean = homeBean;
        // A walking time under 60 is shown as minutes with hour 0; from 60 up it is split into
        // hours and minutes.
        if (homeBean.getWalkingTime()>=60){
            String walkingTime = String.valueOf(DateUtil.div(homeBean.getWalkingTime(),60,2));
            // Splits the quotient text at its dot. If it reads "1.5", hour is "1" and fraction
            // "5", which is padded to "50" below.
            String hour = walkingTime.substring(0,walkingTime.indexOf("."));
            String fraction = walkingTime.substring(walkingTime.indexOf(".")+1);
            //小数部分按百分之几小时计算
            if (fraction.length() == 1) {
                fraction += "0";
            }
            int minute = Integer.parseInt(fraction);
            // Multiplying before dividing keeps integer precision: 50*60=3000, /100=30 minutes;
            // "2.25" gives 25*60/100=15.
            minute*=60;
            minute/=100;
            String minuteText = minute+"";
            NumAnim.startAnim(mHomeHour, Float.parseFloat(hour),1000,0);
            NumAnim.startAnim(home_minute, Float.parseFloat(minuteText),1000,0);
        }else {
            mHomeHour.setText("0");
            home_minute.setText(homeBean.getWalkingTime()+"");
        }
        // bean is the same object as homeBean, set at the top of this method.
        home_mileage.setText(bean.getMileage()+"");
        home_kilocalorie.setText(bean.getCalorie()+"");
        target_number.setText(bean.getSteps()+"");
    }

    @Override
    public void onStepsUpdate(BaseBean baseBean) {
        index();
    }

    private void index() {
        // No request is made while MyApplication.userBean is null, so the shown summary stays as
        // it was.
        if (MyApplication.userBean == null) return;
        Map<String,Object> pObj = new HashMap<>();
        pObj.put("steps",mStepSum);
        pObj.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        // Both requests send the same two keys, steps and userId, through ParamUtil.getParam.
        homePresent.index(ParamUtil.getParam(pObj));
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {
    }

    @Override
    public void onSuccess(GoldBean goldBean) {
    }

    @Override
    public void onRandomGold(GoldBean goldBean) {
    }

    @Override
    public void onExchange(GoldBean goldBean) {
    }

    @Override
    public void onStepAward(GoldBean goldBean) {
    }


    //循环读取计步器的步数
    class TodayStepCounterCall implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            // Only REFRESH_STEP_WHAT is handled; any other message falls through and returns
            // false.
            switch (msg.what) {
                case REFRESH_STEP_WHAT: {
                    //每隔TIME_INTERVAL_REFRESH获取一次计步数据刷新UI
                    if (null != iSportStepInterface) {
                        // A failed read keeps the last count, so no 0 is shown or uploaded.
                        int step = mStepSum;
                        try {
                            step = iSportStepInterface.getCurrentTimeSportStep();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        // Unchanged counts send nothing, so the server is contacted only when the
                        // step total moves.
                        if (mStepSum != step) {
                            mStepSum = step;
                            updateStepCount();

                        }
                    }
                    // Re-posted on every tick, even while the interface is null, so the loop runs
                    // until onDestroyView removes its messages.
                    mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
                }
                break;
            }
            // Returning false lets Handler's own handleMessage run as well, which does nothing by
            // default.
            return false;
        }
    }

    private void updateStepCount() {
        LogUtil.i("updateStepCount : " + mStepSum);
        // With no user the count is logged but neither sent nor written to stepTextView.
        if (MyApplication.userBean == null) return;
        Map<String,Object> pObj = new HashMap<>();
        pObj.put("steps",mStepSum);
        pObj.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        homePresent.getStepsUpdate(ParamUtil.getParam(pObj));
        // Both callers run on the main thread, so setting the text here is allowed.
        stepTextView.setText(mStepSum+"");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The poll and the binding belong to this view; initData makes them again for a new one.
        mDelayHandler.removeCallbacksAndMessages(null);
        // unbindService needs the activity, which is still attached when onDestroyView runs.
        getActivity().unbindService(mConnection);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        if (event.isAvailable()) {
            //网络正常,走正常逻辑
            if (bean == null){
                index();
            }
        } else {
            LogUtil.d("==--","网络无法连接");
            ToastUtil.showTip("网络无法连接");
        }
    }
}
