/*
 * Shows the user's challenge record as a paged list of entries with four animated summary totals
 * above it. initData creates the presenter and asks for the first page. index() builds each
 * request from the stored user id, pageNo and type, and hands it to the presenter, which answers
 * through newDatas or showLoadFailMsg. The shared fields pageNo, type, isRefresh and IsNextPage
 * drive paging: pull-to-refresh goes back to page 1 so the reply replaces the list, load-more
 * moves to the next page and appends, and the two tab clicks switch type between 1 and 2, reset
 * the page and empty the list. No request is sent while MyApplication.userBean is null.
 */
package com.example.walking_punch.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.adapter.MyChallengeAdapter;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.MyChallengeBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.mvp.home.present.MyChallengePresentImpl;
import com.example.walking_punch.mvp.home.view.SplashView;
import com.example.walking_punch.utils.NumAnim;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 我的 挑战赛 记录
 */

public class MyChallengeRecordActivity extends BaseActivity implements SplashView<MyChallengeBean> {


    @BindView(R.id.total_bonus_number_tv)
    TextView total_bonus_number_tv;

    @BindView(R.id.record_3000_tv)
    TextView mRecord3000Tv;
    @BindView(R.id.record_8000_tv)
    TextView mRecord8000Tv;
    @BindView(R.id.record_3000_iv)
    ImageView mRecord3000Iv;
    @BindView(R.id.record_8000_iv)
    ImageView mRecord8000Iv;
    @BindView(R.id.my_record_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.my_challenge_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.participating_the_number)
    TextView participating_the_number;
    @BindView(R.id.maxCoin)
    TextView maxCoin;
    @BindView(R.id.maxStep)
    TextView maxStep;
    @BindView(R.id.total_bonus_tv)
    TextView total_bonus_tv;
    @BindView(R.id.max_reward)
    TextView max_reward;


    /**
     * Latest response; its totals feed the four summary animations at the end of newDatas.
     */
    MyChallengeBean bean;
    MyChallengePresentImpl myChallengePresent;
    /**
     * Entries gathered across pages; the adapter is reloaded with this whole list after every
     * change.
     */
    List<MyChallengeBean.StepsDareListBean> listBeans = new ArrayList<>();
    MyChallengeAdapter adapter;
    /**
     * When true, newDatas clears the list before appending the new page; pull-to-refresh sets it
     * true and load-more sets it false.
     */
    private boolean isRefresh;
    int pageNo = 1;
    int type = 1;
    /**
     * Copy of the last response's isNextPage flag, read by the load-more listener.
     */
    private int IsNextPage = 1;


    @Override
    protected void initData() {
        // Must run before index(), which sends every request through this presenter.
        myChallengePresent = new MyChallengePresentImpl(this, this);
        index();

        // A stepSwitch of 0 labels the rewards as points; any other value, or no user, labels them
        // as gold coins.
        if (MyApplication.userBean != null && MyApplication.userBean.getStepSwitch() == 0) {
            total_bonus_tv.setText("总奖金(积分)");
            max_reward.setText("最高奖励分");
        } else {
            max_reward.setText("最高奖励金");
            total_bonus_tv.setText("总奖金(金币)");
        }

        adapter = new MyChallengeAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        // Keeps the list still while the refresh header is pulled down.
        smartRefreshLayout.setEnableHeaderTranslationContent(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                isRefresh = true;
                index();
                // The header closes straight away rather than when newDatas arrives.
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // IsNextPage comes from the last response, where 1 means more pages exist. It
                // starts at 1, so the first load-more is allowed. Without a user nothing is loaded.
                if (IsNextPage == 1 && MyApplication.userBean != null) {
                    pageNo++;
                    isRefresh = false;
                    index();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
        });
    }

    /**
     * Example: on the second tab after one load-more the map holds the stored userId, pageNo 2 and
     * type 2, and it passes through ParamUtil.getParam before reaching the presenter.
     */
    private void index() {
        if(MyApplication.userBean == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("pageNo", pageNo);
        map.put("type", type);
        myChallengePresent.index(ParamUtil.getParam(map));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_challenge_record;
    }


    /**
     * Each tab click marks its own tab (white text at 17, indicator image visible) and dims the
     * other (light blue text at 15, indicator hidden) before reloading.
     */
    @OnClick({R.id.record_3000_layout, R.id.record_8000_layout, R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;

            case R.id.record_3000_layout:
                mRecord8000Tv.setTextColor(getResources().getColor(R.color.blue_A7DFFF));
                mRecord8000Tv.setTextSize(15);
                mRecord3000Tv.setTextColor(getResources().getColor(R.color.white));
                mRecord3000Tv.setTextSize(17);
                mRecord8000Iv.setVisibility(View.INVISIBLE);
                mRecord3000Iv.setVisibility(View.VISIBLE);

                // Switching tabs starts again at page 1 and empties the list on screen, so entries
                // of the previous type don't stay shown.
                type = 1;
                pageNo = 1;
                listBeans.clear();
                adapter.loadData(listBeans);
                index();
                break;


            case R.id.record_8000_layout:

                mRecord3000Tv.setTextColor(getResources().getColor(R.color.blue_A7DFFF));
                mRecord3000Tv.setTextSize(15);
                mRecord8000Tv.setTextColor(getResources().getColor(R.color.white));
                mRecord8000Tv.setTextSize(17);
                mRecord3000Iv.setVisibility(View.INVISIBLE);
                mRecord8000Iv.setVisibility(View.VISIBLE);

                type = 2;
                pageNo = 1;
                index();
                listBeans.clear();
                adapter.loadData(listBeans);
                break;

        }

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
    public void newDatas(MyChallengeBean bean) {

        this.bean = bean;
        // An empty page leaves the list as it is, even on a refresh.
        if (bean.getStepsDareList().size() > 0) {
            if (isRefresh) {
                listBeans.clear();
            }
            listBeans.addAll(bean.getStepsDareList());
        }
        // Stored so the next load-more can decide whether to ask for another page.
        IsNextPage = bean.getIsNextPage();

        // A flag of 0 makes the footer show that no more data exists; other values just end the
        // loading state.
        if (bean.getIsNextPage() == 0) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        adapter.loadData(listBeans);



        // Each summary figure is animated into its text view from the newest response.
        NumAnim.startAnim(total_bonus_number_tv, this.bean.getTotalGetCoin(), 1000,0);
        NumAnim.startAnim(participating_the_number, this.bean.getNum(), 1000,0);
        NumAnim.startAnim(maxCoin, this.bean.getMaxCoin(), 1000,0);
        NumAnim.startAnim(maxStep, this.bean.getMaxStep(), 1000,0);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (pageNo > 1) {
            pageNo--;
        }
        // Passing false ends the load-more as failed instead of successful.
        smartRefreshLayout.finishLoadMore(false);
        ToastUtil.showTip(e.getMessage());
    }
}
