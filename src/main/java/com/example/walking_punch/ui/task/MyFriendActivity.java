/*
 * Shows a two-tab screen that lists friends as working or resting, or disciples and
 * grand-disciples, depending on the prentice_type intent extra. Each tab is a page of a
 * FriendFragmentAdapter in a ViewPager. initData sets the title, tabs and adapter, links the
 * TabLayout to the pager, and shows the rouse button only while the resting tab is selected.
 * Tapping rouse opens a full-screen dialog whose send button asks FriendPresent for a wake-up for
 * the stored user id. The presenter answers through onSuccess or showLoadFailMsg.
 */
package com.example.walking_punch.ui.task;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.adapter.FriendFragmentAdapter;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.FriendBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.mvp.task.present.FriendPresent;
import com.example.walking_punch.mvp.task.view.FriendView;
import com.example.walking_punch.utils.LogUtil;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.ToastUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

public class MyFriendActivity extends BaseActivity implements FriendView {


    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    @BindView(R.id.card_table)
    TabLayout tabLayout;
    @BindView(R.id.main_home_vp)
    ViewPager viewPager;
    @BindView(R.id.rouse)
    TextView rouse;

    /**
     * Tab labels and the type codes given to the adapter match by index: the friend tabs map to
     * types 1 and 2, the disciple tabs to 3 and 4.
     */
    private String[] mFriendTabs = new String[]{"工作中", "休息中"};
    private String[] mDiscipleTabs = new String[]{"徒弟", "徒孙"};
    private int[] mFriendTypes = new int[]{1, 2};
    private int[] mDiscipleTypes = new int[]{3, 4};
    int prentice_type;              //页面类型，1 为我的好友，其他为徒弟徒孙
    /**
     * Created in initData, so sendWakeUp depends on initData having run first.
     */
    FriendPresent present;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_friend;
    }

    @Override
    protected void initData() {
        present = new FriendPresent(this);
        // A missing extra defaults to 1, the friends view.
        prentice_type = getIntent().getIntExtra("prentice_type", 1);
        if (prentice_type == 1) {
            title_tv_title.setText("我的好友");
            for (String tabName : mFriendTabs) {
                // setupWithViewPager below removes these tabs and rebuilds them from the pager
                // adapter, so the labels shown come from the adapter's page titles.
                tabLayout.addTab(tabLayout.newTab().setText(tabName));
            }
            viewPager.setAdapter(new FriendFragmentAdapter(getSupportFragmentManager(), mFriendTabs, mFriendTypes, 1));
        } else {
            // In the disciple view rouse starts hidden, and because neither disciple tab label
            // matches 休息中 the tab listener never shows it again.
            rouse.setVisibility(View.GONE);
            title_tv_title.setText("徒弟徒孙");
            for (String tabName : mDiscipleTabs) {
                tabLayout.addTab(tabLayout.newTab().setText(tabName));
            }
            viewPager.setAdapter(new FriendFragmentAdapter(getSupportFragmentManager(), mDiscipleTabs, mDiscipleTypes, 1));
        }
        // Must come after setAdapter, since the tabs are built from the adapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtil.d("==--", tab.getText().toString());
                // Matches on the tab's displayed text rather than its position, so the label must
                // read exactly 休息中 for rouse to appear.
                if (tab.getText().toString().equals("休息中")) {
                    rouse.setVisibility(View.VISIBLE);
                } else {
                    rouse.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @OnClick({R.id.title_layout_back,R.id.rouse})
    void OnClick(View v) {
        // Only the two ids in the annotation reach here; any other id falls through the switch
        // with no effect.
        switch (v.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.rouse:
                showWakeUpDialog();
                break;
        }
    }

    /**
     * 好友唤醒
     */
    private void sendWakeUp() {
        // With no userBean the request is skipped, although the dialog still closes after this
        // returns.
        if (MyApplication.userBean == null) {
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        // The user id is read from shared preferences; userBean is only checked for null.
        paramMap.put("userId", SharedPreferenceHelper.getUerID(this));
        // The map goes through ParamUtil.getParam before reaching the presenter, and the outcome
        // comes back in onSuccess or showLoadFailMsg.
        present.getInviteWakeup(ParamUtil.getParam(paramMap));
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {
        ToastUtil.showTip(throwable.getMessage());
    }

    @Override
    public void newDatas(FriendBean o) {

    }

    @Override
    public void onSuccess(BaseBean data) {
        // The feedback for a sent wake-up; a failed one toasts its error in showLoadFailMsg.
        ToastUtil.showTip("发送成功");
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    private void showWakeUpDialog() {

        // A new dialog is built on every rouse tap; nothing keeps it after dismiss.
        final Dialog wakeUpDialog = new Dialog(this, R.style.HelpDialog);
        // Inflated with a null parent, so the root's own layout params are dropped and the window
        // sizing below sets the dialog's size.
        final View root = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_my_friend_layout, null);
        wakeUpDialog.setContentView(root);


        wakeUpDialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wakeUpDialog.dismiss();
            }
        });
        // Dismisses straight after sendWakeUp, without waiting for the request's result.
        wakeUpDialog.findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendWakeUp();
                wakeUpDialog.dismiss();
            }
        });
        Window dialogWindow = wakeUpDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        //-1 使对话框和屏幕一样大。
        dialogWindow.setAttributes(lp);
        // The window is transparent, so only the inflated layout is visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither the back key nor a touch outside closes the dialog; only the close and send
        // buttons dismiss it.
        wakeUpDialog.setCancelable(false);
        wakeUpDialog.setCanceledOnTouchOutside(false);
        wakeUpDialog.show();
    }

}
