/*
 * Shows the task list of a TaskFragment. Each row has an icon and a button whose label and colour
 * come from the task's type and status. Tapping the icon starts the matching activity or asks the
 * fragment to claim a reward, sign in or load ads. The fragment supplies the activity context, the
 * box task's wait time, the ad loaders and the presenter. The box row (type 4) shares one
 * countdown across bindings through countDownTimer, timerBean, timerHolder and isAdvertTime, and
 * the countdown writes the remaining wait into whichever holder was last bound to that row.
 */
package com.example.walking_punch.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.walking_punch.R;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.TaskBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.ui.fragment.TaskFragment;
import com.example.walking_punch.ui.home.WalkChallengeActivity;
import com.example.walking_punch.ui.home.WeChatAccountActivity;
import com.example.walking_punch.ui.me.MoreTaskActivity;
import com.example.walking_punch.ui.task.BindPhoneActivity;
import com.example.walking_punch.ui.task.LuckyDrawActivity;
import com.example.walking_punch.ui.task.PrenticeHomeActivity;
import com.example.walking_punch.ui.task.TargetStepsNumberActivity;
import com.example.walking_punch.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used as context for inflating and loading images and to start activities. It is also the
     * source of taskBean, the ad loaders, taskPresent and the reward calls.
     */
    private TaskFragment mFragment;
    private List<TaskBean.TaskListBean> listBeans = new ArrayList<>();
    public TaskAdapter(TaskFragment mFragment) {
        this.mFragment=mFragment;

    }

    /**
     * The adapter's own list is emptied, then filled with the passed list's entries, so the
     * caller's list is never emptied; a null list gives zero rows.
     */
    public void loadData(List<TaskBean.TaskListBean> list){
        listBeans.clear();
        if(list!=null)
            listBeans.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(mFragment.getActivity()).inflate(R.layout.item_task_layout,viewGroup,false);

        return new MyViewHolder(view);
    }
    /**
     * One countdown serves the whole adapter; binding a type 4 row for a new taskBean cancels the
     * running one, and with time left starts another. A rebind for the same taskBean keeps it.
     */
    public CountDownTimer countDownTimer;
    /** The taskBean whose wait the countdown shows, and the holder it writes into. */
    private TaskBean timerBean;
    private MyViewHolder timerHolder;
    /**
     * True once the box wait is over, either because taskBean's time was 0 or because the
     * countdown finished; tapping the box icon only loads ads while it is true.
     */
    private boolean isAdvertTime;
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        TaskBean.TaskListBean bean=listBeans.get(i);
        MyViewHolder myViewHolder= (MyViewHolder) holder;
        // A null entry returns before timerHolder is cleared, so a holder showing the countdown
        // keeps receiving ticks.
        if(bean==null)
            return;
        // A holder rebound to another row no longer shows the countdown.
        if(timerHolder==myViewHolder)
            timerHolder=null;

        Glide.with(mFragment.getActivity()).load(MyApplication.userBean.getBaseurl()+bean.getIcon()).centerCrop().placeholder(R.mipmap.task_sign).into(myViewHolder.mIcon);
        // Each row colours its own copy, so the rows do not share the last row's colour.
        GradientDrawable drawable= (GradientDrawable) myViewHolder.mBtn.getBackground().mutate();
        // Shown again on every binding, since holders are recycled between rows.
        myViewHolder.mBtn.setVisibility(View.VISIBLE);
        // Types without a case here change neither label nor colour, so the button keeps what its
        // last binding set.
        switch (bean.getType()){
            case 1:
                myViewHolder.mBtn.setText("邀请好友");
                drawable.setColor(Color.parseColor("#FF8888"));
                drawable.setStroke(1,Color.parseColor("#FF8888"));
                break;
            case 2:
                myViewHolder.mBtn.setText("去抽奖");
                // Statuses 0 and 1 get the bright colour; any other status gets the faded one.
                if(bean.getStatus()==0 || bean.getStatus()==1){
                    drawable.setColor(Color.parseColor("#FF9351"));
                    drawable.setStroke(1,Color.parseColor("#FF9351"));
                }else {
                    drawable.setColor(Color.parseColor("#BDBDFF"));
                    drawable.setStroke(1,Color.parseColor("#BDBDFF"));
                }
                break;
            case 3:
                myViewHolder.mBtn.setText("去完成");
                drawable.setColor(Color.parseColor("#8989E8"));
                drawable.setStroke(1,Color.parseColor("#8989E8"));
                break;
            case 4:
                // The check compares references, so a new taskBean object from the fragment
                // restarts the countdown even if its time is unchanged.
                if(countDownTimer!=null && timerBean!=mFragment.taskBean){
                    countDownTimer.cancel();
                    countDownTimer=null;
                }
                // Recorded before the branches below so the tick and finish callbacks write into
                // this holder.
                timerBean=mFragment.taskBean;
                timerHolder=myViewHolder;
                if(countDownTimer!=null){
                    // The countdown goes on; its next tick writes into this holder.
                    if(isAdvertTime)
                        myViewHolder.mBtn.setText("开箱子");
                }else if(mFragment.taskBean.getTime()==0){
                    myViewHolder.mBtn.setText("开箱子");
                    isAdvertTime=true;
                }else{
                    isAdvertTime=false;
                    // getTime is taken as seconds and turned into milliseconds, with a tick each
                    // second; a tick with 65000 ms left shows 01:05.
                    countDownTimer=new CountDownTimer(mFragment.taskBean.getTime()*1000,1000) {
                        @Override
                        public void onTick(long l) {
                            // The timer writes into the holder last bound to the box row.
                            if(timerHolder!=null)
                                timerHolder.mBtn.setText(convertSecToTimeString(l/1000));
                        }

                        @Override
                        public void onFinish() {
                            // countDownTimer stays set after finishing. A later rebind for the
                            // same taskBean therefore takes the branch that keeps the timer, and
                            // with isAdvertTime true it shows the same label as a zero wait.
                            isAdvertTime=true;
                            if(timerHolder!=null)
                                timerHolder.mBtn.setText("开箱子");
                        }
                    }.start();

                }
                // The box row's colour follows its status, not the countdown.
                if(bean.getStatus()==0 || bean.getStatus()==1){
                    drawable.setColor(Color.parseColor("#8989E8"));
                    drawable.setStroke(1,Color.parseColor("#8989E8"));
                }else {
                    drawable.setColor(Color.parseColor("#BDBDFF"));
                    drawable.setStroke(1,Color.parseColor("#BDBDFF"));
                }
                break;
            case 5:
                myViewHolder.mBtn.setText("刷新闻");
                drawable.setColor(Color.parseColor("#4F9A63"));
                drawable.setStroke(1,Color.parseColor("#4F9A63"));
                break;
            case 6:
                // Statuses 0 and 1 get different labels but the same bright colour; any other
                // status gets the third label and the faded colour.
                if(bean.getStatus()==0){
                    myViewHolder.mBtn.setText("去绑定");
                }else if(bean.getStatus()==1){
                    myViewHolder.mBtn.setText("领取奖励");
                }else {
                    myViewHolder.mBtn.setText("已绑定");
                }
                if(bean.getStatus()==0 || bean.getStatus()==1){
                    drawable.setColor(Color.parseColor("#8989E8"));
                    drawable.setStroke(1,Color.parseColor("#8989E8"));
                }else {
                    drawable.setColor(Color.parseColor("#BDBDFF"));
                    drawable.setStroke(1,Color.parseColor("#BDBDFF"));
                }

                break;
            case 8:
                if(bean.getStatus()==0 || bean.getStatus()==1){
                    myViewHolder.mBtn.setText("去完成");
                }else {
                    myViewHolder.mBtn.setText("已完成");
                }

                // The colour is the same for every status; only the label changes.
                drawable.setColor(Color.parseColor("#FF8371"));
                drawable.setStroke(1,Color.parseColor("#FF8371"));

                break;
            case 11:

                // Same labels as type 6, but with one colour for every status.
                if(bean.getStatus()==0){
                    myViewHolder.mBtn.setText("去绑定");
                }else if(bean.getStatus()==1){
                    myViewHolder.mBtn.setText("领取奖励");
                }else {
                    myViewHolder.mBtn.setText("已绑定");
                }


                drawable.setColor(Color.parseColor("#00BC61"));
                drawable.setStroke(1,Color.parseColor("#00BC61"));
                break;
            case 12:
                myViewHolder.mBtn.setText("去完成");
                drawable.setColor(Color.parseColor("#0085FE"));
                drawable.setStroke(1,Color.parseColor("#0085FE"));
                break;
            case 13:
                // Statuses 0 and 1 share a colour with different labels; any other status is shown
                // faded.
                if(bean.getStatus()==0){
                    myViewHolder.mBtn.setText("去签到");
                    drawable.setColor(Color.parseColor("#4CB6FF"));
                    drawable.setStroke(1,Color.parseColor("#4CB6FF"));
                }else if(bean.getStatus()==1){
                    drawable.setColor(Color.parseColor("#4CB6FF"));
                    drawable.setStroke(1,Color.parseColor("#4CB6FF"));
                    myViewHolder.mBtn.setText("可翻倍");
                }else {
                    myViewHolder.mBtn.setText("已签到");
                    drawable.setColor(Color.parseColor("#9DD7FF"));
                    drawable.setStroke(1,Color.parseColor("#9DD7FF"));
                }


                break;
        }




        // The handler sits on the icon, not the button, and keeps the bean of this binding; its
        // type and status are read when tapped.
        myViewHolder.mIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is only started in branches that open an activity; other branches
                // leave it unused.
                Intent intent=new Intent();
                switch (bean.getType()){
                    case 1://邀请好友
                        intent.setClass(mFragment.getActivity(), PrenticeHomeActivity.class);
                        mFragment.startActivity(intent);
                        break;
                    case 2://去抽奖
                        intent.setClass(mFragment.getActivity(), LuckyDrawActivity.class);
                        mFragment.startActivity(intent);
                        break;
                    case 3://去完成
                        intent.setClass(mFragment.getActivity(), WalkChallengeActivity.class);
                        mFragment.startActivity(intent);
                        break;
                    case 4://开箱子
                        // When the wait is over, both ad loaders are started and getAdvertising is
                        // called with 22 and the task id as text; before that, only a tip is
                        // shown.
                        if(isAdvertTime){
                            mFragment.pangolinIncentiveVideo.loadAd("YOUR_PANGOLIN_CODE_ID",1);
                            mFragment.qqIncentiveVideo.loadAD();
                            mFragment.getAdvertising(22,""+bean.getTaskId());
                        }else {
                            ToastUtil.showTip("开箱子时间还未到");
                        }

                        break;
                    case 5://刷新闻

                        // Type 5 does nothing on tap.
                        break;
                    case 6://绑定手机号

                        // Status 0 opens BindPhoneActivity, 1 claims the reward through the
                        // fragment, and any other status does nothing.
                        if(bean.getStatus()==0){
                            intent.setClass(mFragment.getActivity(), BindPhoneActivity.class);
                            mFragment.startActivity(intent);
                        }else if(bean.getStatus()==1){//领取奖励
                            mFragment.getTaskGather(bean.getTaskId(),"绑定手机号");
                        }

                        break;
                    case 8://步数目标

                        // Statuses 0 and 1 open TargetStepsNumberActivity; any other status shows
                        // a tip.
                        if(bean.getStatus()==0 || bean.getStatus()==1){
                            intent.setClass(mFragment.getActivity(), TargetStepsNumberActivity.class);
                            mFragment.startActivity(intent);
                        }else {
                            ToastUtil.showTip("已完成任务");
                        }
                        break;
                    case 11://绑定微信
                        // Mirrors type 6, opening its own activity and claiming with its own
                        // title.
                        if(bean.getStatus()==0){
                            intent.setClass(mFragment.getActivity(), WeChatAccountActivity.class);
                            mFragment.startActivity(intent);
                        }else if(bean.getStatus()==1){//领取奖励
                            mFragment.getTaskGather(bean.getTaskId(),"绑定微信");
                        }

                        break;
                    case 12://更多任务

                        intent.setClass(mFragment.getActivity(), MoreTaskActivity.class);
                        mFragment.startActivity(intent);
                        break;
                    case 13://签到
                        if(bean.getStatus()==0){//去签到
                            // Without MyApplication.userBean the tap does nothing; this return
                            // only leaves the click handler.
                            if(MyApplication.userBean==null){
                                return;
                            }
                            // The request carries only userId, passed through ParamUtil.getParam
                            // before reaching the presenter's getClock.
                            Map<String, String> map = new HashMap<>();
                            map.put("userId", MyApplication.userBean.getUserId() + "");
                            mFragment.taskPresent.getClock(ParamUtil.getParam(map));
                        }else if(bean.getStatus()==1){//可翻倍
                            // Status 1 calls getAdvertising with 6 and "0"; any other status does
                            // nothing.
                            mFragment.getAdvertising(6,"0");
                        }
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // listBeans is never reassigned, only refilled by loadData, so the null check never
        // applies.
        return listBeans != null ? listBeans.size():0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_task_iv)
        ImageView mIcon;
        @BindView(R.id.item_task_btn)
        TextView mBtn;
        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }



    //将秒数转换成 mm:ss 格式的字符串，如 01:20；满一小时为 hh:mm:ss，如 3725 为 01:02:05
    public static String convertSecToTimeString(long s) {
        // hour counts whole hours, and min keeps the seconds left under an hour, later split into
        // minutes and seconds. For example, 59 gives 00:59, and 3600 gives hour 1 and min 0, so
        // 01:00:00.
        long hour = s / 3600;
        long min = s % 3600;
        long second = min % 60;
        if(hour>0)
            return String.format("%02d:%02d:%02d",hour,min/60,second);
        return String.format("%02d:%02d",min/60,second);
    }


}
