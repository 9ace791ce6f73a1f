/*
 * Shows a paged list of invited friends that FriendPresent fetches, with pull-to-refresh and
 * load-more from SmartRefreshLayout. The fields pageNo, isRefresh and IsNextPage are shared
 * between the two listeners and the presenter callbacks. A refresh resets to page 1 and sets
 * isRefresh so that newDatas replaces the rows. A load-more moves to the next page only while the
 * last response allowed it, and showLoadFailMsg steps the page back. The list type from the
 * arguments goes into every request, and initData fetches the first page directly.
 */
package com.example.walking_punch.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.walking_punch.R;
import com.example.walking_punch.adapter.FriendAdapter;
import com.example.walking_punch.base.Base2Fragment;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.FriendBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.event.NetworkEvent;
import com.example.walking_punch.mvp.task.present.FriendPresent;
import com.example.walking_punch.mvp.task.view.FriendView;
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

public class FriendFragment extends Base2Fragment implements FriendView {
    @BindView(R.id.friend_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.my_smart)
    SmartRefreshLayout smartRefreshLayout;
    FriendAdapter friendAdapter;
    /**
     * Rows from every page loaded so far, kept in load order.
     */
    List<FriendBean.InviteFriendsListBean> listBeans = new ArrayList<>();
    /**
     * 1-based page of the latest request. A refresh resets it to 1, a load-more raises it and a
     * failure lowers it again.
     */
    int pageNo = 1;
    FriendPresent present;
    /**
     * Set by whichever listener sent the request, and read by newDatas to decide between replacing
     * and appending rows.
     */
    private boolean isRefresh;
    /**
     * Copy of the server's next-page flag: 1 lets a load-more send another request and any other
     * value stops it. It starts at 1, so a load-more is allowed before any response arrives.
     */
    private int IsNextPage = 1;
    private int type;

    /**
     * Packs the title and the list type into the fragment arguments so they survive recreation;
     * onCreate reads the type back.
     */
    public static FriendFragment newInstance(String title, int type) {
        FriendFragment fragment = new FriendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to type 1. With no arguments at all, type stays at the int
            // default of 0.
            type = bundle.getInt("type", 1);
        }
    }

    @Override
    protected void initData() {
        present = new FriendPresent(this);
        friendAdapter = new FriendAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(friendAdapter);
        // The first page is fetched here with isRefresh still false, so its rows are appended to
        // the empty list.
        index();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                isRefresh = true;
                index();
                // The refresh indicator closes as soon as the request is sent, without waiting for
                // newDatas.
                refreshLayout.finishRefresh();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When the flag is not 1, no request is sent and the footer shows its no-more-data
                // state. Example: once page 2 reports isNextPage 0, pulling up again stays on page
                // 2.
                if (IsNextPage == 1) {
                    pageNo += 1;
                    isRefresh = false;
                    index();
                } else
                    refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }


    private void index() {
        // Without a user nothing is requested, so the list keeps whatever it already shows and a
        // load-more ends as a failed one.
        if (MyApplication.userBean == null) {
            showLoadFailMsg(null);
            return;
        }
        // The request carries userId, pageNo and type, and ParamUtil.getParam turns it into the
        // presenter's parameter.
        Map map = new HashMap();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        map.put("pageNo", pageNo);
        map.put("type", type);
        present.getMyFriend(ParamUtil.getParam(map));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend;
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
        // Example: a load-more raises pageNo to 3 and fails, so pageNo drops back to 2 and the
        // footer shows failure. A failure on page 1 leaves pageNo at 1.
        smartRefreshLayout.finishLoadMore(false);
    }


    @Override
    public void onSuccess(BaseBean message) {
    }

    @Override
    public void newDatas(FriendBean bean) {
        // An empty page on a refresh empties the list; on a load-more it leaves it untouched.
        if (bean.getInviteFriendsList().size() > 0) {
            if (isRefresh)
                listBeans.clear();
            listBeans.addAll(bean.getInviteFriendsList());
        } else if (isRefresh)
            listBeans.clear();
        // A flag of 0 marks the last page. The load-more listener then stops sending requests
        // until a later response sets the flag back to 1.
        IsNextPage = bean.getIsNextPage();
        if (bean.getIsNextPage() == 0) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        // The adapter always receives the whole accumulated list, not only the new page.
        friendAdapter.loadData(listBeans);
    }

    /**
     * Receives NetworkEvent posts on the main thread; the body does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent networkEvent) {
    }
}
