/*
 * Shows a paged list of finance detail entries, plus today and total balances, for the logged-in
 * user. initData creates the presenter, the adapter and the pull-to-refresh and load-more
 * listeners. Each of these calls index(), which sends the user id and pageNo to the presenter, and
 * results come back through newDatas, showLoadFailMsg and the progress callbacks. Three fields
 * link a request to its response: pageNo picks the page, isRefresh decides whether newDatas
 * replaces or appends and whether balances are redrawn, and IsNextPage from the last response
 * gates load-more.
 */
package com.example.walking_punch.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.adapter.FinanceDetailAdapter;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.FinanceDetailBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.mvp.home.view.SplashView;
import com.example.walking_punch.mvp.me.present.FinanceDetailPresentImpl;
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
 * 财务明细
 */
public class FinanceDetailActivity extends BaseActivity implements SplashView<FinanceDetailBean> {

    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.with_draw_record_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.my_smart)
    SmartRefreshLayout smartRefreshLayout;
    FinanceDetailAdapter financeDetailAdapter;
    FinanceDetailPresentImpl financeDetailPresent;
    FinanceDetailBean detailBean;
    /**
     * Pages are 1-based; refresh resets this to 1 and each load-more adds one.
     */
    int pageNo = 1;
    @BindView(R.id.accumulated_withdrawal_amount)
    TextView mTodayBalance;
    @BindView(R.id.accumulated_withdrawal_amount1)
    TextView mTotalBalance;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_finance_detail;
    }
    /**
     * Starts at 1 so the first load-more may ask for page 2 before any response has set it.
     */
    private int IsNextPage = 1;
    private boolean isRefresh = true;
    @Override
    protected void initData() {
        mTitle.setText("财务明细");
        // The presenter must exist before index() below, which calls it.
        financeDetailPresent = new FinanceDetailPresentImpl(this, this);
        index();
        financeDetailAdapter = new FinanceDetailAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(financeDetailAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNo = 1;
                isRefresh = true;
                index();
                // The header is closed straight after the request is sent, not when newDatas
                // arrives.
                refreshlayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is requested only while the last response said more pages exist
                // and a user is logged in. Otherwise the footer is closed with no more data.
                if (IsNextPage==1 && MyApplication.userBean != null){
                    pageNo++;
                    isRefresh = false;
                    index();
                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }
    private void index() {
        // With no logged-in user nothing is sent, so no callback follows.
        if (MyApplication.userBean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("pageNo",pageNo);
        financeDetailPresent.index(ParamUtil.getParam(map));
    }
    @OnClick(R.id.title_layout_back)
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
        }
    }


    @Override
    public void showLoadFailMsg(Throwable msg) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (pageNo > 1) {
            // Example: a load-more for page 3 fails, pageNo returns to 2, and the next load-more
            // sends 3 again; a failed refresh stays at 1.
            pageNo--;
        }
        // Passing false reports the load-more as failed to the refresh layout.
        smartRefreshLayout.finishLoadMore(false);
        ToastUtil.showTip(msg.getMessage());
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }
    /**
     * Accumulates entries across pages; the adapter is handed this whole list each time, not just
     * the new page.
     */
    List<FinanceDetailBean.DetailsListBean> listBeans = new ArrayList<>();
    @Override
    public void newDatas(FinanceDetailBean detailBean) {
        this.detailBean = detailBean;
        // An empty page leaves the list as it was, even on a refresh.
        if (detailBean.getDetailsList().size()>0){
            if (isRefresh){
                listBeans.clear();
            }
            listBeans.addAll(detailBean.getDetailsList());
        }
        // Any value other than 1 stops later load-more in onLoadMore, but only 0 closes the footer
        // here. For example, 2 ends this load normally, and the next pull then reports no more
        // data.
        IsNextPage = detailBean.getIsNextPage();
        if (detailBean.getIsNextPage()==0){
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }else {
            smartRefreshLayout.finishLoadMore();
        }
        financeDetailAdapter.loadData(listBeans);
        // Balances come only from refresh (page 1) responses; appended pages leave them unchanged.
        if (isRefresh){
            // Values above 1 count up through NumAnim; 1 or less is written directly as the
            // double's text, so 0.5 shows as "0.5".
            if (this.detailBean.getTodayBalance()>1){
                NumAnim.startAnim(mTodayBalance, (float) this.detailBean.getTodayBalance(), 1000L, 2);
            }else {
                mTodayBalance.setText(this.detailBean.getTodayBalance()+"");
            }
            if (this.detailBean.getTotalBalance()>1){
                NumAnim.startAnim(mTotalBalance, (float) this.detailBean.getTotalBalance(), 1000L, 2);
            }else {
                mTotalBalance.setText(this.detailBean.getTotalBalance()+"");
            }
        }
    }
}
