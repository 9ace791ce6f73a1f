/*
 * Builds a list of drink-reminder options from string resources and sends the chosen setting
 * through RemindSettingPresent on each tap. Type 1 offers time points that can be toggled in any
 * combination. Any other type offers interval lengths that are picked one at a time. onCreate must
 * read type and time before initData fills the list, and the rows are marked checked where they
 * match the time string passed in. Responses from the presenter are ignored.
 */
package com.example.walking_punch.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.walking_punch.R;
import com.example.walking_punch.adapter.RemindFragmentAdapter;
import com.example.walking_punch.base.Base2Fragment;
import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.RemindSettingBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.event.NetworkEvent;
import com.example.walking_punch.mvp.card.present.RemindSettingPresent;
import com.example.walking_punch.mvp.home.view.SplashView;
import com.example.walking_punch.utils.LogUtil;
import com.example.walking_punch.utils.SharedPreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemindTimingFragment extends Base2Fragment implements SplashView<BaseBean> {
    RemindFragmentAdapter remindFragmentAdapter;
    private int type;
    @BindView(R.id.friend_recycler)
    RecyclerView recyclerView;
    /**
     * One bean per option row, filled once by getType1 or getType2; the adapter and the click
     * handler share this same list.
     */
    List<RemindSettingBean> list = new ArrayList<>();
    @BindView(R.id.fragment_tip)
    TextView fragment_tip;
    @BindView(R.id.fragment_tip2)
    LinearLayout fragment_tip2;
    /**
     * Current setting from the caller: a comma-separated list of names for type 1, a single
     * interval value for any other type.
     */
    private String time;
    RemindSettingPresent present;

    /**
     * The type and time go into arguments that onCreate reads back before initData runs.
     */
    public static RemindTimingFragment newInstance(int type, String time) {
        RemindTimingFragment fragment = new RemindTimingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("time", time);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        present= new RemindSettingPresent(this);
        // Besides choosing the rows, the type decides the hint text and whether the second hint is
        // shown.
        if (type == 1) {
            // 定时喝水
            getType1(time);
            fragment_tip2.setVisibility(View.GONE);
            fragment_tip.setText("请选择需要提醒的时间点");
        } else {
            getType2(time);
            fragment_tip.setText("请选择需要提醒的间隔时长");
            fragment_tip2.setVisibility(View.VISIBLE);
        }
        // The adapter is created after the list is filled, so it starts with every row and its
        // check state.
        remindFragmentAdapter = new RemindFragmentAdapter(getActivity(), list, type);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(remindFragmentAdapter);
        remindFragmentAdapter.setOnItemClickListener(new RemindFragmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (type == 1) {
                    // Type 1 flips the tapped row, so several rows can be checked at once.
                    if (list.get(position).isCheck())
                        list.get(position).setCheck(false);
                    else
                        list.get(position).setCheck(true);
                    // Rebuilds the full selection from all rows in array order, each name followed
                    // by a comma. Example: rows A and C checked give "A,C,", and no checked row
                    // gives an empty string.
                    StringBuffer tips = new StringBuffer();
                    for (RemindSettingBean bean : list) {
                        if (bean.isCheck()) {
                            tips.append(bean.getName() + ",");
                            LogUtil.i(bean.getName() + "");
                        }
                    }
                    remindFragmentAdapter.setDefSelect(position);
                    getRemindSetting(tips.toString());
                } else {
                    remindFragmentAdapter.setDefSelect(position);
                    // Sends only the tapped row's interval; the check flags in the list are not
                    // touched on this path.
                    getRemindSetting(list.get(position).getTime());
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing type falls back to 1, and a missing time stays null.
            type = bundle.getInt("type", 1);
            time = bundle.getString("time");
        }
    }

    /**
     * Sends the setting at once: type 1 as drinkTime with drinkType 1, any other type as
     * drinkTimeInterval with drinkType 2.
     */
    void getRemindSetting(String time){
        Map map = new HashMap();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        if(type == 1) {
            map.put("drinkTime", time);
            map.put("drinkType",1);
        }else {
            // Integer.parseInt throws NumberFormatException unless the interval string is a whole
            // number.
            map.put("drinkTimeInterval", Integer.parseInt(time));
            map.put("drinkType",2);
        }

        present.getRemindSetting(ParamUtil.getParam(map));
    }

    private void getType1(String times) {
        String[] titles = getResources().getStringArray(R.array.type1);
        // times must not be null. split drops the trailing empty entry, so "A,C," from the click
        // handler gives A and C, and those two titles come back checked.
        String[] checked = times.split(",");
        for (int i = 0; i < titles.length; i++) {
            RemindSettingBean remindSettingBean = new RemindSettingBean();
            remindSettingBean.setName(titles[i]);
            for (int j = 0; j < checked.length; j++) {
                // The match is exact and case-sensitive against each resource title.
                if (checked[j].equals(titles[i])) {
                    LogUtil.i(checked[j] + titles[i]);
                    remindSettingBean.setCheck(true);
                }
            }

            list.add(remindSettingBean);
            LogUtil.i(list.get(i).isCheck() + "");
        }
    }

    /**
     * Checks the one row whose interval equals time and stores each row's interval for later
     * clicks; time must not be null.
     */
    private void getType2(String time) {
        String[] titles = getResources().getStringArray(R.array.type2);
        String[] intervals = getResources().getStringArray(R.array.type2_time);
        for (int i = 0; i < titles.length; i++) {
            RemindSettingBean remindSettingBean = new RemindSettingBean();
            remindSettingBean.setName(titles[i]);
            // Needs type2_time to be at least as long as type2, or intervals[i] goes out of bounds.
            if (time.equals(intervals[i]))
                remindSettingBean.setCheck(true);
            else
                remindSettingBean.setCheck(false);
            remindSettingBean.setTime(intervals[i]);
            list.add(remindSettingBean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_remind_timing;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable error) {

    }

    @Override
    public void newDatas(BaseBean bean) {

    }

    /**
     * Main-thread EventBus subscriber for NetworkEvent; the handler is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent networkEvent) {
    }
}
