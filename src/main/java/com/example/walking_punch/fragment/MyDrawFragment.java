/*
 * Shows a paged draw list that MyDrawPresent fetches, with pull-to-refresh and load-more from
 * SmartRefreshLayout. The refresh listener resets to page 1 and flags a refresh, so newDatas
 * replaces the rows instead of appending. The load-more listener advances the page only while the
 * last response reported a next page, and showLoadFailMsg steps the page back on failure. The list
 * type taken from the arguments is sent with every request, and the first load is started by an
 * automatic refresh rather than a direct call.
 */
package com.example.walking_punch.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.walking_punch.R;
import com.example.walking_punch.adapter.MyDrawAdapter;
import com.example.walking_punch.base.Base2Fragment;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.MyDrawBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.event.NetworkEvent;
import com.example.walking_punch.mvp.home.present.MyDrawPresent;
import com.example.walking_punch.mvp.home.view.SplashView;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDrawFragment extends Base2Fragment implements SplashView<MyDrawBean> {
    MyDrawAdapter adapter;
    @BindView(R.id.friend_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.my_smart)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Tells newDatas whether the response belongs to a refresh (replace rows) or a load-more
     * (append).
     */
    private boolean isRefresh;
    /**
     * Server's next-page flag from the last response; the load-more listener requests more only
     * while it is 1.
     */
    private int IsNextPage = 1;
    /**
     * 1-based page of the latest request, raised by load-more, reset by refresh and lowered on
     * failure.
     */
    int pageNo = 1;
    MyDrawPresent myDrawPresent;
    /**
     * Rows from every page loaded so far; the adapter is handed this whole list after each
     * response.
     */
    List<MyDrawBean.DrawListBean> listBeans =new ArrayList<>();
    private int type;

    /**
     * Stores the title and type as arguments so they survive recreation; onCreate reads the type
     * back.
     */
    public static MyDrawFragment newInstance(String title, int type) {
        MyDrawFragment fragment = new MyDrawFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments() ;
        if (bundle != null){
            // A missing key gives type 0 here, while FriendFragment falls back to 1.
            type = bundle.getInt("type",0);
        }
    }

    @Override
    protected void initData() {
        adapter = new MyDrawAdapter(getActivity());
        myDrawPresent = new MyDrawPresent(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // VERTICAL is also LinearLayoutManager's default orientation.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // The list content moves down with the header while the user pulls.
        smartRefreshLayout.setEnableHeaderTranslationContent(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                isRefresh = true;
                index();
                // The indicator is closed as soon as the request is sent, not when data arrives.
                refreshLayout.finishRefresh();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Any flag other than 1 sends nothing and switches the footer to no-more-data.
                // Example: after a response with isNextPage 0, every further pull-up is answered
                // locally.
                if (IsNextPage == 1) {
                    pageNo += 1;
                    isRefresh = false;
                    index();
                } else
                    refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // Starts a refresh after a 300 ms delay, which runs the refresh listener above and so
        // fetches page 1 with isRefresh set.
        smartRefreshLayout.autoRefresh(300);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_remind_setting;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable error) {
        // A failed page is asked for again by the next load-more.
        if (pageNo > 1) {
            pageNo--;
        }
        // Example: a load-more that moved pageNo from 2 to 3 fails, so pageNo returns to 2 and the
        // next pull asks for page 3 again.
        smartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void newDatas(MyDrawBean bean) {
        // A null or empty draw list empties the list on a refresh and changes nothing on a
        // load-more.
        if (bean.getDrawList() != null && bean.getDrawList().size() > 0) {
            if (isRefresh)
                listBeans.clear();
            listBeans.addAll(bean.getDrawList());
        } else if (isRefresh)
            listBeans.clear();
        // A flag of 0 ends paging, and the load-more listener stays idle until a later response
        // sets the flag back to 1.
        IsNextPage = bean.getIsNextPage();
        if (bean.getIsNextPage() == 0) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }


        // The adapter receives the full accumulated list each time, so its rows cover every loaded
        // page.
        adapter.loadData(listBeans);

    }
    /**
     * Main-thread subscriber for NetworkEvent; it currently ignores the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent networkEvent) {
    }
    private void index() {
        // No user means no request. The list keeps its current contents and a load-more ends as
        // a failed one.
        if (MyApplication.userBean == null) {
            showLoadFailMsg(null);
            return;
        }
        // The request carries userId, pageNo and type, and ParamUtil.getParam wraps it for the
        // presenter.
        Map map = new HashMap();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        map.put("pageNo", pageNo);
        map.put("type",type);
        myDrawPresent.getMyDraw(ParamUtil.getParam(map));
    }
}
