/*
 * Shows the user's withdrawal records as a paged list inside a pull-to-refresh layout, with an
 * animated total above it. Each page request goes through index(), which sends userId and pageNo
 * to the presenter; the presenter is given this activity as its SplashView, and results come back
 * through newDatas or showLoadFailMsg. The fields pageNo, isRefresh, IsNextPage and listBeans are
 * shared by the refresh and load-more listeners and those callbacks. The listeners set them before
 * a request, and the callbacks read and update them when it ends.
 */
package com.example.walking_punch.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.adapter.WithDrawRecordAdapter;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.WithDrawRecordBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.mvp.home.present.WithDrawRecordPresentImpl;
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

public class WithDrawRecordActivity extends BaseActivity implements SplashView<WithDrawRecordBean> {
    WithDrawRecordPresentImpl withDrawRecordPresent;

    @BindView(R.id.title_tv_title)
    TextView mTitle;

    @BindView(R.id.with_draw_record_recycler)
    RecyclerView mRecyclerView;
    WithDrawRecordBean bean;

    @BindView(R.id.accumulated_withdrawal_amount)
    TextView mWithdrawnTotal;
    WithDrawRecordAdapter withDrawRecordAdapter;
    /**
     * Page to request next: reset to 1 by refresh, raised by load-more, and lowered again when a
     * load-more fails.
     */
    int pageNo = 1;

    /**
     * True when the pending response should replace the list rather than append to it.
     */
    private boolean isRefresh;
    /**
     * Copy of the server's isNextPage flag. It starts at 1 so the first load-more is allowed, and
     * 0 turns any further load-more gesture into "no more data".
     */
    private int IsNextPage = 1;

    @BindView(R.id.my_smart)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Every row loaded so far across pages; the adapter is handed this whole list after each
     * response.
     */
    List<WithDrawRecordBean.WithdRawRecordListBean> listBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw_record;
    }

    @Override
    protected void initData() {
        mTitle.setText("提现记录");
        withDrawRecordPresent = new WithDrawRecordPresentImpl(this, this);
        index();
        withDrawRecordAdapter = new WithDrawRecordAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(withDrawRecordAdapter);

        // Keeps the list in place while the header is pulled down, instead of sliding it along
        // with the header.
        smartRefreshLayout.setEnableHeaderTranslationContent(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                isRefresh = true;
                index();
                // Closes the header right after the request is sent, not when the response
                // arrives.
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: page 1 came back with isNextPage 1, so a pull asks for page 2 with
                // isRefresh false, and its rows are appended. Once a response sets IsNextPage to
                // 0, the footer only reports no more data.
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

    private void index() {
        // Without a logged-in user no request is sent, so no presenter callback runs and the list
        // stays as it is.
        if (MyApplication.userBean == null) {
            return;
        }
        Map map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("pageNo", pageNo);
        withDrawRecordPresent.getWithDrawRecord(ParamUtil.getParam(map));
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
    public void newDatas(WithDrawRecordBean data) {
        bean = data;
        // An empty first page hides the whole list and shows the empty layout; an empty later page
        // keeps the rows already shown. On refresh, listBeans is cleared only when the new page has
        // rows.
        if (data.getWithdrawRecordList().size() > 0) {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            mNoData.setVisibility(View.GONE);
            if (isRefresh) {
                listBeans.clear();
            }
            listBeans.addAll(data.getWithdrawRecordList());
        } else if (pageNo == 1) {
            smartRefreshLayout.setVisibility(View.GONE);
            mNoData.setVisibility(View.VISIBLE);
        }

        // The footer follows the server flag: 0 ends paging, and any other value just closes the
        // current load-more.
        IsNextPage = data.getIsNextPage();
        if (data.getIsNextPage() == 0) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        withDrawRecordAdapter.loadData(listBeans);
        // Animates the total from the response just stored into mWithdrawnTotal over 1000 ms.
        NumAnim.startAnim(mWithdrawnTotal, bean.getMoney(), 1000L, 2);
    }


    @OnClick({R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
        }
    }
    @BindView(R.id.no_data_layout)
    LinearLayout mNoData;
    @Override
    public void showLoadFailMsg(Throwable e) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (pageNo > 1) {
            pageNo--;
        }
        smartRefreshLayout.finishLoadMore(false);
        ToastUtil.showTip(e.getMessage());
    }
}
