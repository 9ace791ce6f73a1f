/*
 * In initData the fragment sets up a four-column grid adapter, requests the card page and asks
 * which ad platform serves place 4. The card response fills the banner with its image list and the
 * grid with its target list, and is kept in bean, which only marks that a load succeeded. A
 * network-available event retries the card request while bean is still null. The ad response
 * creates either a Pangolin banner or a QQ native banner in the express container, and onDestroy
 * releases the QQ one.
 */
package com.example.walking_punch.ui.fragment;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.adapter.HomeCardAdapter;
import com.example.walking_punch.adapter.ImageAdapter;
import com.example.walking_punch.R;
import com.example.walking_punch.base.Base2Fragment;
import com.example.walking_punch.bean.AdvertisingBean;
import com.example.walking_punch.bean.CardBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.event.NetworkEvent;
import com.example.walking_punch.mvp.ViewObserver;
import com.example.walking_punch.mvp.home.view.SplashView;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.pangolin.PangolinBanner;
import com.example.walking_punch.qqunion.QQNativeBanner;
import com.example.walking_punch.ui.task.SportsActivity;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * The Card tab: a banner and a grid of target cards from the backend, the daily sports entry and
 * a banner ad.
 */
public class CardFragment extends Base2Fragment implements SplashView<CardBean> {
    @BindView(R.id.poerfect_day_iv)
    ImageView mPoerfectDay;
    @BindView(R.id.card_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.card_banner)
    Banner banner;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    HomeCardAdapter adapter;
    QQNativeBanner qqNativeBanner;
    /**
     * Null until newDatas runs; the network handler uses it to decide whether to reload.
     */
    private CardBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card;
    }

    @Override
    protected void initData() {
        adapter = new HomeCardAdapter(getActivity());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.setAdapter(adapter);
        getCard();
        getAdvertising(4);
    }

    @OnClick(R.id.poerfect_day_iv)
    void OnClick() {
        startActivity(new Intent(getActivity(), SportsActivity.class));
    }

    private void getCard() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        HttpData.getInstance().getCard(ParamUtil.getParam(map), new ViewObserver<>(this));
    }

    /**
     * Place 4 is the Card tab's banner: platform 1 Pangolin, 2 QQ; others show nothing.
     */
    private void getAdvertising(int placeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", placeId);
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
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
                    // The PangolinBanner is constructed with the container and is not kept in a
                    // field.
                    new PangolinBanner(getActivity(), 0, mExpressContainer, "YOUR_PANGOLIN_BANNER_ID");
                } else if (advertisingBean.getAdPlatform() == 2) {
                    // Kept in a field so onDestroy can release it.
                    qqNativeBanner = new QQNativeBanner(getActivity(), mExpressContainer);
                    qqNativeBanner.refreshAd("YOUR_QQ_BANNER_ID");
                }
            }
        });
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void newDatas(CardBean data) {
        bean = data;
        // A new ImageAdapter is made for each response, replacing the banner's previous images.
        banner.setAdapter(new ImageAdapter(data.getBannerList(), getActivity()));
        adapter.loadData(data.getTargetList());
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        // Retries only while nothing has loaded, so a reconnect after a successful load sends no
        // request.
        if (event.isAvailable() && bean == null) {
            getCard();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when place 4 was not served by platform 2, or when the ad response has not arrived.
        if (qqNativeBanner != null) {
            qqNativeBanner.onDestroy();
        }
    }
}
