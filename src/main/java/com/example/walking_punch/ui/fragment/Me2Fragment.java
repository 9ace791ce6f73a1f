/*
 * Shows the signed-in user's profile page (nickname, user ID, a hidden invite code and a round
 * avatar) and sends its rows to other screens. initData creates the presenter and starts an
 * automatic pull-to-refresh, whose listener calls index(); index() checks the network and the
 * shared user object before asking the presenter for data. Results come back through the
 * SplashView methods: newDatas fills the views and copies the QQ number, avatar and nickname into
 * MyApplication's shared state, while showLoadFailMsg ends the refresh as failed. bean stays null
 * until the first successful load, which blocks the BMI screen and lets a network-available event
 * retry the load.
 */
package com.example.walking_punch.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.walking_punch.R;
import com.example.walking_punch.base.Base2Fragment;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.MeBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.event.NetworkEvent;
import com.example.walking_punch.mvp.home.view.SplashView;
import com.example.walking_punch.mvp.me.present.MePresentImpl;
import com.example.walking_punch.ui.me.AddCodeActivity;
import com.example.walking_punch.ui.me.BmiActivity;
import com.example.walking_punch.ui.me.FeedBackActivity;
import com.example.walking_punch.ui.me.FinanceDetailActivity;
import com.example.walking_punch.ui.me.InviteFriendsActivity;
import com.example.walking_punch.ui.me.SettingActivity;
import com.example.walking_punch.utils.CodeUtil;
import com.example.walking_punch.utils.LogUtil;
import com.example.walking_punch.utils.NetworkUtil;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.ToastUtil;
import com.example.walking_punch.utils.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Me2Fragment extends Base2Fragment implements SplashView {
    /**
     * Service QQ number from the last loaded MeBean; null until newDatas runs, and handed to
     * CodeUtil.jumpToQQ by the service row and the title icon.
     */
    private String mQQNumber;

    @BindView(R.id.my_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.me_picture) ImageView me_picture;
    @BindView(R.id.me_name_tv)
    TextView mName;
    @BindView(R.id.me_id_tv)
    TextView mID;
    @BindView(R.id.me_invitation_code_tv)
    TextView mCode;
    @BindView(R.id.me_add_code)
    TextView mAddCode;

    @BindView(R.id.my_bmi_layout)
    RelativeLayout my_bmi_layout;

    @BindView(R.id.my_invite_friends_layout)
    RelativeLayout my_invite_friends_layout;
    MePresentImpl mePresent;
    /**
     * Last loaded profile; null until the first successful newDatas, so the BMI click returns
     * early and onNetworkEvent retries index() while it is still null.
     */
    MeBean bean;

    @Override
    protected void initData() {
        smartRefreshLayout.setEnableHeaderTranslationContent(false);
        mePresent = new MePresentImpl(this, getActivity());
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                index();
            }
        });
        // autoRefresh shows the header and fires the listener above, so the first load goes
        // through index() without a separate call.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * One handler serves every listed id. Each branch goes on only when Utils.isClickAllowed()
     * returns true, and returns early otherwise.
     */
    @OnClick({R.id.me_add_code, R.id.my_setting_layout, R.id.my_service_layout, R.id.my_invite_friends_layout, R.id.my_feedback_layout, R.id.my_bmi_layout,
            R.id.title_iv_right})
    void OnClick(View view) {
        // One Intent serves every case; each case that opens a screen sets its target class just
        // before starting it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.me_add_code:
                if (!Utils.isClickAllowed()) {
                    return;
                }
                intent.setClass(getActivity(), AddCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.my_setting_layout:
                if (!Utils.isClickAllowed()) {
                    return;
                }
                intent.setClass(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.my_service_layout:
            // Both the service row and the right title icon open the QQ chat with the number from
            // the last load.
            case R.id.title_iv_right:
                if (!Utils.isClickAllowed()) {
                    return;
                }
                CodeUtil.jumpToQQ(getActivity(), mQQNumber);
                break;
                case R.id.my_invite_friends_layout:
                if (!Utils.isClickAllowed()) {
                    return;
                }
                intent.setClass(getActivity(), InviteFriendsActivity.class);
                startActivity(intent);
                break;
            case R.id.my_feedback_layout:
                if (!Utils.isClickAllowed()) {
                    return;
                }
                intent.setClass(getActivity(), FeedBackActivity.class);
                startActivity(intent);
                break;
                case R.id.my_bmi_layout:
                if (!Utils.isClickAllowed()) {
                    return;
                }
                // The BMI screen needs the loaded step count, passed as the getSteps extra, so
                // nothing opens before the first successful load.
                if (bean == null) {
                    return;
                }
                intent.setClass(getActivity(), BmiActivity.class);
                intent.putExtra("getSteps",bean.getSteps());
                startActivity(intent);
                break;
            case R.id.finance_detail_layout:
                if(!Utils.isClickAllowed()){
                    return;
                }
                if (MyApplication.userBean.getStepSwitch()==1){
                intent.setClass(getActivity(), FinanceDetailActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me2;
    }

    @Override
    public void newDatas(Object obj) {
         // The cast expects a MeBean; an object of any other type throws ClassCastException here.
         bean = (MeBean) obj;
        // Ends the header spinner as a success before the views are filled.
        smartRefreshLayout.finishRefresh();
        mName.setText(bean.getNickName());
        // The ID comes from the shared user object, not from the bean.
        mID.setText("ID：" + MyApplication.userBean.getUserId());
        mCode.setText("邀请码：" + bean.getInviteCode());
        // The invite code text is still set, but the view is hidden.
        mCode.setVisibility(View.GONE);
        mQQNumber = bean.getQq();
        // The number also goes into MyApplication's static field, and the avatar and nickname are
        // written into the shared user object, so shared state matches the latest load.
        MyApplication.mQQNumber = mQQNumber;
        MyApplication.userBean.setAvatar(bean.getAvatar());
        MyApplication.userBean.setNickName(bean.getNickName());
        // The avatar path is appended to the user's base URL and cropped to a circle, with the
        // default image shown while loading and on failure.
        Glide.with(getActivity()).load(MyApplication.userBean.getBaseurl() +bean.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img).into(me_picture);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable msg) {
        LogUtil.d("==--",msg.getMessage());
        // finishRefresh(false) ends the header as failed; the throwable's message is both logged
        // and shown as a toast.
        smartRefreshLayout.finishRefresh(false);
        ToastUtil.showTip(msg.getMessage());
    }

    @Override
    public void hideProgress() {

    }
    private void index(){
       // Each early exit still calls finishRefresh, because index() runs from the refresh listener
       // and the header would otherwise keep spinning.
       if(!NetworkUtil.isNetworkAvailable(getActivity())){
           smartRefreshLayout.finishRefresh();
           ToastUtil.showTip("网络连接不可用，请检查网络");
           return;
       }
        // Without the shared user object no request is sent; newDatas later reads the user id from
        // that object.
        if (MyApplication.userBean ==null){
            smartRefreshLayout.finishRefresh();
            return;
        }
        // The user id is read from shared preferences and wrapped by ParamUtil.getParam before it
        // goes to the presenter.
        Map paramMap = new HashMap();
        paramMap.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        mePresent.index(ParamUtil.getParam(paramMap));
    }
    /**网络状态监听*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        // Runs on the main thread, so index() may touch the refresh layout; it reloads only when
        // the network comes back and no profile has loaded yet, so once bean is set later events
        // do nothing.
        if(event.isAvailable()){
            if (bean==null){
                index();
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
