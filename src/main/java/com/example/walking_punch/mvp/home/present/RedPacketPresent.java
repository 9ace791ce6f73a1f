/*
 * Builds a two-key body from the user id and the grabbed coin count, posts it to home/redPacket,
 * and hands the GoldBean answer to a ViewObserver built on the view.
 */
package com.example.walking_punch.mvp.home.present;

import com.example.walking_punch.bean.GoldBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.mvp.ViewObserver;
import com.example.walking_punch.mvp.home.view.SplashView;
import com.example.walking_punch.netdata.httpdata.HttpData;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands what the red packet rain grabbed to the backend, which pays it.
 */
public class RedPacketPresent {
    private final SplashView<GoldBean> view;

    public RedPacketPresent(SplashView<GoldBean> view) {
        this.view = view;
    }

    public void getRedPacket(String userId, int coin) {
        // ParamUtil.getParam turns this map into the request body; coin is not range-checked here,
        // so zero or a negative count is sent as given.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("coin", coin);
        HttpData.getInstance().getRedPacket(ParamUtil.getParam(map), new ViewObserver<>(view));
    }
}
