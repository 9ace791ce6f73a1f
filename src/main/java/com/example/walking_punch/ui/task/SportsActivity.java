/*
 * Shows a user's daily exercise activity: an image chosen by sex and sport, the activity time and
 * calories, a list of sports, and up to three coin slots that are claimed after a rewarded video.
 * Every load goes through getSports, and its result arrives in newDatas, which redraws the screen
 * and restarts the countdowns. Each presenter success callback and each finished countdown calls
 * getSports again, so the screen follows the server state. A claim runs in this order: tap a slot,
 * ask for an ad platform, play a video, close it, then send the gather request; gold_type carries
 * the tapped slot across these asynchronous steps. Network errors posted on EventBus are shown as
 * toasts.
 */
package com.example.walking_punch.ui.task;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.walking_punch.R;
import com.example.walking_punch.adapter.SportsAdapter;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.AdvertisingBean;
import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.GoldBean;
import com.example.walking_punch.bean.SportsBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.event.ExceptionEvent;
import com.example.walking_punch.mvp.task.present.SportsPresent;
import com.example.walking_punch.mvp.task.view.SportsView;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.pangolin.PangolinIncentiveVideo;
import com.example.walking_punch.qqunion.QQIncentiveVideo;
import com.example.walking_punch.ui.me.InviteFriendsActivity;
import com.example.walking_punch.utils.AnimationUtil;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class SportsActivity extends BaseActivity implements  SportsView {
	/**
	 * List adapter for the sports of each load; its items report clicks by position.
	 */
	SportsAdapter adapter;
	/**
	 * Presenter that sends the load, apply, gather and sex-update requests and answers through the
	 * SportsView callbacks below.
	 */
	SportsPresent sportsPresent;
	@BindView(R.id.sports_sex_iv)
	ImageView gifImageView;
	@BindView(R.id.sports_sex_iv2)
	ImageView gifImageView2;
	@BindView(R.id.time)
	TextView time;
	@BindView(R.id.sports_recycler)
	RecyclerView recyclerView;
	@BindView(R.id.sports_calorie_tv)
	TextView sports_calorie_tv;
	@BindViews({R.id.gold_1, R.id.gold_2, R.id.gold_3})
	List<TextView> goldCoins;
	@BindViews({R.id.gold_layout_1,R.id.gold_layout_2, R.id.gold_layout_3})
	List<RelativeLayout> goldLayouts;
	@BindViews({R.id.gold_time_1,R.id.gold_time_2, R.id.gold_time_3})
	List<TextView> mTimes;
	/**
	 * Which gold slot was tapped last, 1 to 3; read when a video closes to pick listBeans index 0
	 * to 2. It stays 0 before any tap, and then a closing video claims nothing.
	 */
	private int gold_type;
	/**
	 * Sex sent by the sex dialog; it is set to 1 before the dialog opens, so confirming without a
	 * choice sends 1.
	 */
	private int sex;
	/**
	 * Rewarded-video players for the two ad platforms; getAdvertising picks one per tap, and an
	 * error in this one starts the other.
	 */
	PangolinIncentiveVideo pangolinIncentiveVideo;
	QQIncentiveVideo qqIncentiveVideo;
	/**
	 * Countdowns of the current load, one per slot with status 2; they are cancelled and cleared
	 * on every reload, and cancelled in onDestroy, so an old timer can't call getSports again.
	 */
	List<CountDownTimer> countDownTimers = new ArrayList<>();
	@Override
	protected int getLayoutId() {
		return R.layout.activity_sports;
	}

	/**
	 * Apply list of the last load; index i matches gold slot i, and a claim reads the entry for
	 * the tapped slot from here.
	 */
	List<SportsBean.SportsApplyListBean> listBeans = new ArrayList<>();
	@Override
	protected void initData() {
		// Registered before the first request so that onNetworkEvent receives its errors;
		// unregistered in onDestroy.
		EventBus.getDefault().register(this);
		// The presenter must exist before getSports, which sends through it.
		sportsPresent = new SportsPresent(this);
		adapter = new SportsAdapter(this);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(RecyclerView.VERTICAL);
		recyclerView.setLayoutManager(manager);
		recyclerView.setAdapter(adapter);
		getSports();
		adapter.setOnItemClickListener(new SportsAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				getSportsApply(position);
			}
		});
		// On close, the slot chosen in OnClick is claimed; on a video error the other platform's
		// video starts instead.
		pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "945416045", 1, new PangolinIncentiveVideo.GiftRainListener() {
			@Override
			public void onAdClose() {
				// For example, gold_type 2 claims the entry in listBeans.get(1); any other value
				// sends nothing.
				if(gold_type==1){
					getSportsGather(listBeans.get(0).getSportsId());
				}else if(gold_type==2){
					getSportsGather(listBeans.get(1).getSportsId());
				}else if(gold_type==3){
					getSportsGather(listBeans.get(2).getSportsId());
				}
			}

			@Override
			public void onVideoError() {
				qqIncentiveVideo.start();
			}

			@Override
			public void onVideoComplete() {

			}
		});
		// Second platform, used when the server names platform 2 or the first player reports an
		// error; its close claims the tapped slot the same way.
		qqIncentiveVideo=new QQIncentiveVideo("6011226660614276", this, new QQIncentiveVideo.GiftRainListener() {
			@Override
			public void onAdClose() {
				if(gold_type==1){
					getSportsGather(listBeans.get(0).getSportsId());
				}else if(gold_type==2){
					getSportsGather(listBeans.get(1).getSportsId());
				}else if(gold_type==3){
					getSportsGather(listBeans.get(2).getSportsId());
				}
			}

			@Override
			public void onVideoComplete() {

			}
		});
	}

	@OnClick({R.id.gold_layout_1,R.id.gold_layout_2,R.id.gold_layout_3,R.id.sports_rule,R.id.sports_invite_friends,R.id.title_layout})
	void OnClick(View view){
		switch (view.getId()) {
			case R.id.gold_layout_1:
				// Slots react only after a load has filled listBeans; all three use ad placement
				// 21 and differ only in gold_type.
				if(listBeans.size()>0){
					gold_type=1;
					getAdvertising(21);
				}
				break;
			case R.id.gold_layout_2:
				if(listBeans.size()>0){
					gold_type=2;
					getAdvertising(21);
				}
				break;
			case R.id.gold_layout_3:
				if(listBeans.size()>0){
					gold_type=3;
					getAdvertising(21);
				}
				break;
			case R.id.sports_invite_friends:
				startActivity(new Intent(this, InviteFriendsActivity.class));
				break;
			case R.id.sports_rule:
				showRule();
				break;
			case R.id.title_layout:
				finish();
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
	public void showLoadFailMsg(Throwable e) {

	}

	@Override
	public void newDatas(SportsBean bean) {
		// Both images are cleared first, because each load fills at most one of them and the other
		// must not keep an old picture.
		gifImageView.setBackgroundResource(0);
		gifImageView.setImageResource(0);
		gifImageView2.setBackgroundResource(0);
		gifImageView2.setImageResource(0);
		// Sex 0 means none has been chosen yet, so the dialog opens with 1 preselected.
		if(bean.getSex()==0){
			sex=1;
			showUpdateSex();
		}
		// With no sport image, a built-in picture for sex 1 or 2 is used; any other sex leaves the
		// image empty.
		if(TextUtils.isEmpty(bean.getSportImg())){
			if(bean.getSex()==1){
				gifImageView.setBackgroundResource(R.mipmap.sports_sex);
			}else if(bean.getSex()==2){
				gifImageView.setBackgroundResource(R.mipmap.sports_sex_girl);
			}
		}else {
			// Sports 2, 3 and 4 go into the first image view, cropped to 57 by 180 dp; any other
			// id goes into the second view. In both cases the image path is appended to the user
			// bean's base URL.
			if(bean.getSportsId() ==4 ||bean.getSportsId() ==3 ||bean.getSportsId() ==2){
				Glide.with(this).load(MyApplication.userBean.getBaseurl()+bean.getSportImg()).centerCrop().override(dip2px(this,57),dip2px(this,180)).into(gifImageView);
			}else {
				Glide.with(this).load(MyApplication.userBean.getBaseurl()+bean.getSportImg()).into(gifImageView2);
				gifImageView.setBackgroundResource(0);
			}
		}
		time.setText("每日活动时间"+bean.getTime()+"\r\r\r运动完即可领取金币哦~");
		sports_calorie_tv.setText("卡路里:"+bean.getCalorie());
		adapter.loadData(bean.getSportsList());
		listBeans.clear();
		listBeans.addAll(bean.getSportsApplyList());
		// The last load's countdowns are cancelled; each status 2 entry below gets its own again.
		for (CountDownTimer timer : countDownTimers) {
			timer.cancel();
		}
		countDownTimers.clear();
		// All slots start hidden; only as many slots as the apply list has entries are shown
		// again.
		goldLayouts.get(0).setVisibility(View.GONE);
		goldLayouts.get(1).setVisibility(View.GONE);
		goldLayouts.get(2).setVisibility(View.GONE);
		if(bean.getSportsApplyList().size()>0){
			for (int i=0;i<bean.getSportsApplyList().size();i++){
				// With more than three entries the method returns at i = 0, so no slot is shown
				// and no countdown is created or started.
				if(bean.getSportsApplyList().size()>3){
					return;
				}
				// Slot i shows entry i with a floating animation and its coin count.
				goldLayouts.get(i).setVisibility(View.VISIBLE);
				AnimationUtil.floatAnim(goldLayouts.get(i),100);
				goldCoins.get(i).setText(""+bean.getSportsApplyList().get(i).getCoin());
				// A status 2 entry gets a countdown of getTime() seconds shown as mm:ss; for
				// example, 90 shows about 01:30 at the start. When it ends, getSports reloads and
				// this method builds fresh timers.
				if(bean.getSportsApplyList().get(i).getStatus()==2){
					mTimes.get(i).setVisibility(View.VISIBLE);
					// Final copy of i so the anonymous timer writes into its own slot's text.
					final int finalI = i;
					countDownTimers.add(new CountDownTimer(bean.getSportsApplyList().get(i).getTime()*1000, 1000) {
						@Override
						public void onTick(long millisUntilFinished) {
							mTimes.get(finalI).setText(convertSecToTimeString(millisUntilFinished/1000));
						}

						@Override
						public void onFinish() {
							getSports();
						}
					});
				}else{
					mTimes.get(i).setVisibility(View.GONE);
				}
			}
		}
		// Each countdown of this load is started, one per status 2 slot.
		for (CountDownTimer timer : countDownTimers) {
			timer.start();
		}
	}

	@Override
	public void onSuccess(BaseBean bean) {
		getSports();
	}

	@Override
	public void onSportsApply(BaseBean bean) {
		getSports();
	}
	@Override
	public void onSportsGather(GoldBean bean) {
		// After a claim succeeds, a toast is shown and the reload updates the slots.
		ToastUtil.showTip("领取成功");
		getSports();
	}

	/**
	 *  选择性别
	 */
	private void showUpdateSex() {
		// Full-screen dialog with a transparent background that can't be cancelled; it closes only
		// through item_ok, which sends the current sex and dismisses.
		Dialog sexDialog = new Dialog(this, R.style.HelpDialog);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		sexDialog.setContentView(inflater.inflate(R.layout.dialog_sports_update_sex_layout, null));
		TextView item_man_tv=sexDialog.findViewById(R.id.item_man_tv);
		TextView item_girl_tv=sexDialog.findViewById(R.id.item_girl_tv);
		// The two choices toggle: picking one sets sex and swaps the highlight styles of both
		// buttons.
		item_man_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				sex=1;
				item_man_tv.setBackgroundResource(R.drawable.shape_item_bule);
				item_man_tv.setTextColor(getResources().getColor(R.color.white));
				item_girl_tv.setBackgroundResource(R.drawable.shape_white_gray);
				item_girl_tv.setTextColor(Color.parseColor("#0088FF"));
			}
		});
		item_girl_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				sex=2;
				item_girl_tv.setBackgroundResource(R.drawable.shape_item_bule);
				item_girl_tv.setTextColor(getResources().getColor(R.color.white));
				item_man_tv.setBackgroundResource(R.drawable.shape_white_gray);
				item_man_tv.setTextColor(Color.parseColor("#0088FF"));
			}
		});
		sexDialog.findViewById(R.id.item_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends the user id and the chosen sex; the dialog is dismissed without waiting
				// for the answer.
				Map<String, Object> params = new HashMap<>();
				params.put("userId", SharedPreferenceHelper.getUerID(SportsActivity.this));
				params.put("sex", sex);
				sportsPresent.getUpdateSex(ParamUtil.getParam(params));
				sexDialog.dismiss();

			}
		});

		Window window = sexDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		sexDialog.setCancelable(false);
		sexDialog.setCanceledOnTouchOutside(false);
		sexDialog.show();
	}

	private void showRule() {
		// Built the same way as the sex dialog, but back and outside touches are disabled, so a
		// tap on its root view is the only way to close it.
		Dialog ruleDialog = new Dialog(this, R.style.HelpDialog);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View root = inflater.inflate(R.layout.dialog_sports_rule_layout, null);
		ruleDialog.setContentView(root);
		root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ruleDialog.dismiss();
			}
		});

		Window window = ruleDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		ruleDialog.setCancelable(false);
		ruleDialog.setCanceledOnTouchOutside(false);
		ruleDialog.show();
	}

	public static String convertSecToTimeString(long time) {

		// Only minutes and seconds are printed, so 3725 s gives
		// "02:05", and 59 s gives "00:59".
		long minute = (time % 3600) / 60;
		long second = (time % 3600) % 60;

		return String.format("%02d:%02d", minute, second);
	}
	/**
	 * 网络异常统一处理
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNetworkEvent(ExceptionEvent event) {
		ToastUtil.showTip(event.getMessage());
		dismissLoadingDialog();
	}

	/**
	 * 获取运动信息
	 */
	private void getSports() {
		// Each load sends only the stored user id; the answer arrives in newDatas.
		Map<String, Object> params = new HashMap<>();
		params.put("userId", SharedPreferenceHelper.getUerID(this));
		sportsPresent.getSports(ParamUtil.getParam(params));
	}

	/**
	 * 报名活动
	 */
	private void getSportsApply(int sportsId) {
		// Sign-up request with the user id and the given value as sportsId; success reloads
		// through onSportsApply.
		Map<String, Object> params = new HashMap<>();
		params.put("userId", SharedPreferenceHelper.getUerID(this));
		params.put("sportsId", sportsId);
		sportsPresent.getSportsApply(ParamUtil.getParam(params));
	}

	/**
	 * 领取金币
	 */
	private void getSportsGather(int sportsId) {
		// Claim request for the given sports id; success leads to the toast and reload in
		// onSportsGather.
		Map<String, Object> params = new HashMap<>();
		params.put("userId", SharedPreferenceHelper.getUerID(this));
		params.put("sportsId", sportsId);
		sportsPresent.getSportsGather(ParamUtil.getParam(params));
	}

	@Override
	protected void onDestroy() {
		// Unregisters from EventBus and cancels running countdowns, so no tick writes to the views
		// and no onFinish starts a request after the screen is gone.
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		for (CountDownTimer timer : countDownTimers) {
			timer.cancel();
		}
	}
	/**
	 * 获取广告平台并播放激励视频
	 */
	private void getAdvertising(int adPlaceId) {
		// Asks the server which ad platform serves this placement. Platform 1 starts the first
		// video player and platform 2 the second; any other value, or an error, does nothing, so
		// no claim follows.
		Map<String, Object> params = new HashMap<>();
		params.put("adPlaceId", adPlaceId);
		params.put("userId", SharedPreferenceHelper.getUerID(this));
		HttpData.getInstance().getAdvertising(ParamUtil.getParam(params), new Observer<AdvertisingBean>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			public void onNext(AdvertisingBean bean) {
				if(bean.getAdPlatform()==1){
					pangolinIncentiveVideo.start();
				}else if(bean.getAdPlatform()==2){
					qqIncentiveVideo.start();
				}
			}
		});
	}
}
