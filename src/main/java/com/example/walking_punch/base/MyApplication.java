package com.example.walking_punch.base;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.example.walking_punch.bean.ActivateBean;
import com.example.walking_punch.constant.TTAdManagerHolder;
import com.example.walking_punch.event.NetworkEvent;
import com.example.walking_punch.event.ReceiverEvent;
import com.example.walking_punch.utils.NetworkUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the signed-in user and hands on network changes: a connectivity receiver posts
 * ReceiverEvent (the splash screen) and NetworkEvent (the fragments).
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    public static ActivateBean userBean;
    /** Set once a splash ad is skipped, so its countdown end does not open the main screen again. */
    public static boolean IsSkip = false;
    /** The service's QQ number, as the Me tab last loaded it. */
    public static String mQQNumber;
    /** What the last WeChat share was for: 0 inviting friends, 1 extra draws, 2 a red envelope. */
    private int mIsMainPageShareQun = -1;

    public static MyApplication getInstance() {
        return instance;
    }

    public void setmIsMainPageShareQun(int share) {
        mIsMainPageShareQun = share;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        TTAdManagerHolder.init(this);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean available = NetworkUtil.isNetworkAvailable(context);
                EventBus.getDefault().post(new ReceiverEvent(available));
                EventBus.getDefault().post(new NetworkEvent(available));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
