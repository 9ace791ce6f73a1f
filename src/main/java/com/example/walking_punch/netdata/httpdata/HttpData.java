/*
 * Each public method fixes an endpoint path and a result type and forwards the caller's JSON
 * string and Observer to the private post. post sends everything through the single Api.post
 * method and has the shared Gson read first the envelope and then the data element into the
 * requested type, running both the request and the parsing on the io scheduler. The one instance,
 * built lazily by getInstance, owns the OkHttp client, the Retrofit proxy and the Gson, and every
 * presenter reaches the backend through it.
 */
package com.example.walking_punch.netdata.httpdata;

import com.example.walking_punch.base.BaseHttpResult;
import com.example.walking_punch.bean.ActivateBean;
import com.example.walking_punch.bean.AdvertisingBean;
import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.BmiBean;
import com.example.walking_punch.bean.CardBean;
import com.example.walking_punch.bean.GoldBean;
import com.example.walking_punch.bean.SportsBean;
import com.example.walking_punch.bean.TargetCardBean;
import com.example.walking_punch.bean.WaterClockBean;
import com.example.walking_punch.bean.DifferChangeBean;
import com.example.walking_punch.bean.DifferClockBean;
import com.example.walking_punch.bean.DifferSoonerBean;
import com.example.walking_punch.bean.FeedBackMsgBean;
import com.example.walking_punch.bean.FinanceDetailBean;
import com.example.walking_punch.bean.FriendBean;
import com.example.walking_punch.bean.HistoryBean;
import com.example.walking_punch.bean.HomeAnalysisBean;
import com.example.walking_punch.bean.HomeAnalysisNumberBean;
import com.example.walking_punch.bean.HomeBean;
import com.example.walking_punch.bean.MeBean;
import com.example.walking_punch.bean.MoreTaskBean;
import com.example.walking_punch.bean.MoreTaskDetailBean;
import com.example.walking_punch.bean.MyChallengeBean;
import com.example.walking_punch.bean.PrenticeBean;
import com.example.walking_punch.bean.TargetStepsBean;
import com.example.walking_punch.bean.TaskBean;
import com.example.walking_punch.bean.WalkChallengeBean;
import com.example.walking_punch.bean.WeightBean;
import com.example.walking_punch.bean.DialBeginBean;
import com.example.walking_punch.bean.InviteBean;
import com.example.walking_punch.bean.LuckyBean;
import com.example.walking_punch.bean.MyDrawBean;
import com.example.walking_punch.bean.RedDrawBean;
import com.example.walking_punch.bean.RedDrawDetailBean;
import com.example.walking_punch.bean.WithDrawBean;
import com.example.walking_punch.bean.WithDrawRecordBean;
import com.example.walking_punch.constant.ChatApi;
import com.example.walking_punch.netdata.retrofit.ApiException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Every backend call: posts the JSON that ParamUtil.getParam made to ChatApi.BASE_URL + path,
 * unwraps BaseHttpResult (a failing code becomes an ApiException) and delivers the data on the
 * main thread.
 */
public class HttpData {
    /**
     * Content type of every request body; its utf-8 charset makes OkHttp encode the JSON string as
     * UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Set once by getInstance and never cleared.
     */
    private static HttpData instance;
    /**
     * Shared by the Retrofit converter, which reads the response envelope, and by post, which then
     * reads its data element.
     */
    private final Gson gson = new Gson();
    /**
     * Retrofit proxy for Api, built once in the constructor and used by every request.
     */
    private final Api api;

    interface Api {
        @POST
        Observable<BaseHttpResult<JsonElement>> post(@Url String url, @Body RequestBody body);
    }

    /**
     * Connecting waits up to 10 seconds and each read up to 20; a timeout reaches the observer as
     * an error.
     */
    private HttpData() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        // The Retrofit builder requires a baseUrl even though each call passes its own URL;
        // RxJavaCallAdapterFactory is what lets Api.post return an Observable.
        api = new Retrofit.Builder()
                .baseUrl(ChatApi.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    /**
     * synchronized stops two threads from both seeing null and building two clients; every call
     * after the first still takes the lock.
     */
    public static synchronized HttpData getInstance() {
        if (instance == null) {
            instance = new HttpData();
        }
        return instance;
    }

    /**
     * type is what the data element is parsed into and must match T, since the Gson result is
     * returned as T unchecked; a Class serves for plain beans and a TypeToken type for generic
     * ones such as a List. Example: login passes user/login and ActivateBean.class, so a
     * successful envelope's data reaches the observer's onNext as an ActivateBean.
     */
    private <T> void post(String path, String json, final Type type, Observer<T> observer) {
        // The JSON string is sent exactly as the caller built it, with no parameters added here;
        // subscribeOn puts the request and the map's parsing on the io scheduler, and observeOn
        // moves the observer's callbacks to the main thread.
        api.post(ChatApi.BASE_URL + path, RequestBody.create(JSON, json))
                .map(new Func1<BaseHttpResult<JsonElement>, T>() {
                    @Override
                    public T call(BaseHttpResult<JsonElement> result) {
                        // A failing envelope is thrown as an ApiException; RxJava catches it
                        // inside map and delivers it to onError, so the observer gets no onNext
                        // for that answer.
                        if (!result.isSuccess()) {
                            throw new ApiException(result);
                        }
                        // If the data element is null, Gson returns null and onNext receives null.
                        return gson.fromJson(result.getData(), type);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Used by SplashPresentImpl.login.
     */
    public void login(String param, Observer<ActivateBean> observer) {
        post("user/login", param, ActivateBean.class, observer);
    }

    public void getAdvertising(String param, Observer<AdvertisingBean> observer) {
        post("advert/getAdvertising", param, AdvertisingBean.class, observer);
    }

    /**
     * Step upload; the BaseBean answer matches HomeView's onStepsUpdate.
     */
    public void getStepsUpdate(String param, Observer<BaseBean> observer) {
        post("step/update", param, BaseBean.class, observer);
    }

    /**
     * The InviteBean answer matches InvitationView's newDatas, and invite/withdraw's BaseBean
     * matches its onSuccess.
     */
    public void getInviteRed(String param, Observer<InviteBean> observer) {
        post("invite/getInviteRed", param, InviteBean.class, observer);
    }

    public void getInvitationWithdraw(String param, Observer<BaseBean> observer) {
        post("invite/withdraw", param, BaseBean.class, observer);
    }

    /**
     * The draw page, the draw and the extra reward, in that order, serve LuckyDrawPresentImpl's
     * getLucky, getLuckyData and getLuckyExtra.
     */
    public void getLucky(String param, Observer<LuckyBean> observer) {
        post("lucky/getLucky", param, LuckyBean.class, observer);
    }

    public void getLuckyData(String param, Observer<DialBeginBean> observer) {
        post("lucky/draw", param, DialBeginBean.class, observer);
    }

    public void getLuckyExtra(String param, Observer<GoldBean> observer) {
        post("lucky/extra", param, GoldBean.class, observer);
    }

    /**
     * List, detail and join of red envelope draws, used by RedDrawPresent.
     */
    public void getRedDraw(String param, Observer<RedDrawBean> observer) {
        post("red/list", param, RedDrawBean.class, observer);
    }

    public void getRedDetail(String param, Observer<RedDrawDetailBean> observer) {
        post("red/detail", param, RedDrawDetailBean.class, observer);
    }

    public void getRedDrawJoin(String param, Observer<BaseBean> observer) {
        post("red/join", param, BaseBean.class, observer);
    }

    /**
     * Used by MyDrawPresent.
     */
    public void getMyDraw(String param, Observer<MyDrawBean> observer) {
        post("red/myDraw", param, MyDrawBean.class, observer);
    }

    public void getCard(String param, Observer<CardBean> observer) {
        post("card/index", param, CardBean.class, observer);
    }

    /**
     * getTargetCard and getTargetClock post to different paths but both parse a TargetCardBean, so
     * the observer type alone does not say which one answered.
     */
    public void getTargetCard(String param, Observer<TargetCardBean> observer) {
        post("card/target", param, TargetCardBean.class, observer);
    }

    public void getTargetClock(String param, Observer<TargetCardBean> observer) {
        post("card/targetClock", param, TargetCardBean.class, observer);
    }

    /**
     * Reading the water card and clocking in both answer with a WaterClockBean.
     */
    public void getWaterClock(String param, Observer<WaterClockBean> observer) {
        post("card/water", param, WaterClockBean.class, observer);
    }

    public void getWaterClockIn(String param, Observer<WaterClockBean> observer) {
        post("card/waterClock", param, WaterClockBean.class, observer);
    }

    public void getRemindSetting(String param, Observer<BaseBean> observer) {
        post("card/remindSetting", param, BaseBean.class, observer);
    }

    /**
     * The four calls under sports/ serve SportsPresent.
     */
    public void getSports(String param, Observer<SportsBean> observer) {
        post("sports/index", param, SportsBean.class, observer);
    }

    public void getSportsApply(String param, Observer<BaseBean> observer) {
        post("sports/apply", param, BaseBean.class, observer);
    }

    public void getSportsGather(String param, Observer<GoldBean> observer) {
        post("sports/gather", param, GoldBean.class, observer);
    }

    public void getUpdateSex(String param, Observer<BaseBean> observer) {
        post("sports/updateSex", param, BaseBean.class, observer);
    }

    public void getPrenticeHome(String param, Observer<PrenticeBean> observer) {
        post("invite/prenticeHome", param, PrenticeBean.class, observer);
    }

    /**
     * Friend page and wake-up, used by FriendPresent.
     */
    public void getMyFriend(String param, Observer<FriendBean> observer) {
        post("invite/myFriend", param, FriendBean.class, observer);
    }

    public void getInviteWakeup(String param, Observer<BaseBean> observer) {
        post("invite/wakeup", param, BaseBean.class, observer);
    }

    /**
     * Reading and setting the target steps both parse a TargetStepsBean.
     */
    public void getTargetSteps(String param, Observer<TargetStepsBean> observer) {
        post("task/getTargetSteps", param, TargetStepsBean.class, observer);
    }

    public void setTargetSteps(String param, Observer<TargetStepsBean> observer) {
        post("task/setTargetSteps", param, TargetStepsBean.class, observer);
    }

    public void getMoreTask(String param, Observer<MoreTaskBean> observer) {
        post("task/moreTask", param, MoreTaskBean.class, observer);
    }

    public void getMoreTaskDetail(String param, Observer<MoreTaskDetailBean> observer) {
        post("task/moreTaskDetail", param, MoreTaskDetailBean.class, observer);
    }

    public void getStartMoreTask(String param, Observer<BaseBean> observer) {
        post("task/startMoreTask", param, BaseBean.class, observer);
    }

    public void getUpLoadText(String param, Observer<BaseBean> observer) {
        post("task/upLoadText", param, BaseBean.class, observer);
    }

    public void getBindPhone(String param, Observer<BaseBean> observer) {
        post("task/bindPhone", param, BaseBean.class, observer);
    }

    public void getBindWeChat(String param, Observer<BaseBean> observer) {
        post("task/bindWeChat", param, BaseBean.class, observer);
    }

    public void getAnalysis(String param, Observer<HomeAnalysisBean> observer) {
        post("analysis/getAnalysis", param, HomeAnalysisBean.class, observer);
    }

    public void getAnalyNumber(String param, Observer<HomeAnalysisNumberBean> observer) {
        post("analysis/getAnalyNumber", param, HomeAnalysisNumberBean.class, observer);
    }

    public void getWeight(String param, Observer<WeightBean> observer) {
        post("weight/getWeight", param, WeightBean.class, observer);
    }

    public void getSettingWeight(String param, Observer<BaseBean> observer) {
        post("weight/setWeight", param, BaseBean.class, observer);
    }

    public void getWeightHistory(String param, Observer<HistoryBean> observer) {
        post("weight/getWeightHistory", param, HistoryBean.class, observer);
    }

    /**
     * Answers with a BaseBean, so the typed result carries only BaseBean's fields.
     */
    public void getAddDrawTimes(String param, Observer<BaseBean> observer) {
        post("lucky/addDrawTimes", param, BaseBean.class, observer);
    }

    public void getInvitationShare(String param, Observer<BaseBean> observer) {
        post("invitation/share", param, BaseBean.class, observer);
    }

    public void getRedDrawAdd(String param, Observer<BaseBean> observer) {
        post("redDraw/add", param, BaseBean.class, observer);
    }

    /**
     * Task page and the five rewards used by TaskPresent; every reward answer is a GoldBean.
     */
    public void getTaskIndex(String param, Observer<TaskBean> observer) {
        post("task/index", param, TaskBean.class, observer);
    }

    public void getClock(String param, Observer<GoldBean> observer) {
        post("task/clock", param, GoldBean.class, observer);
    }

    public void getClockDouble(String param, Observer<GoldBean> observer) {
        post("task/clockDouble", param, GoldBean.class, observer);
    }

    public void getOpenBox(String param, Observer<GoldBean> observer) {
        post("task/openBox", param, GoldBean.class, observer);
    }

    public void getOpenRed(String param, Observer<GoldBean> observer) {
        post("task/openRed", param, GoldBean.class, observer);
    }

    public void getTaskGather(String param, Observer<GoldBean> observer) {
        post("task/gather", param, GoldBean.class, observer);
    }

    /**
     * Challenge list and sign-up serve WalkChallengePresentImpl; stepDare/myRecord answers with a
     * MyChallengeBean.
     */
    public void getWalkChallenge(String param, Observer<WalkChallengeBean> observer) {
        post("stepDare/index", param, WalkChallengeBean.class, observer);
    }

    public void getApply(String param, Observer<BaseBean> observer) {
        post("stepDare/apply", param, BaseBean.class, observer);
    }

    public void getMyChallenge(String param, Observer<MyChallengeBean> observer) {
        post("stepDare/myRecord", param, MyChallengeBean.class, observer);
    }

    /**
     * The types here match DifferClockView: the state for newDatas, the clock-in and the saved
     * image as BaseBean for onDifferDone, the replacement pictures for onDifferReplace, and the
     * sooner data for its onSuccess.
     */
    public void getDifferClock(String param, Observer<DifferClockBean> observer) {
        post("differ/index", param, DifferClockBean.class, observer);
    }

    public void getDifferPunch(String param, Observer<BaseBean> observer) {
        post("differ/clock", param, BaseBean.class, observer);
    }

    public void getDifferReplace(String param, Observer<DifferChangeBean> observer) {
        post("differ/replace", param, DifferChangeBean.class, observer);
    }

    public void getDifferSaveImage(String param, Observer<BaseBean> observer) {
        post("differ/saveImage", param, BaseBean.class, observer);
    }

    public void getDifferSooner(String param, Observer<DifferSoonerBean> observer) {
        post("differ/sooner", param, DifferSoonerBean.class, observer);
    }

    /**
     * HomeBean matches HomeView's newDatas, and the GoldBean answers that follow match
     * onRandomGold, onExchange, onSuccess for the lottery, and onStepAward.
     */
    public void getHomeIndex(String param, Observer<HomeBean> observer) {
        post("home/index", param, HomeBean.class, observer);
    }

    public void getRandomGold(String param, Observer<GoldBean> observer) {
        post("home/random", param, GoldBean.class, observer);
    }

    public void getExchange(String param, Observer<GoldBean> observer) {
        post("home/exchange", param, GoldBean.class, observer);
    }

    public void getHomeLottery(String param, Observer<GoldBean> observer) {
        post("home/lottery", param, GoldBean.class, observer);
    }

    public void getStepAward(String param, Observer<GoldBean> observer) {
        post("home/stepAward", param, GoldBean.class, observer);
    }

    /**
     * Used by RedPacketPresent, whose body carries userId and coin.
     */
    public void getRedPacket(String param, Observer<GoldBean> observer) {
        post("home/redPacket", param, GoldBean.class, observer);
    }

    /**
     * gold/double also answers with a GoldBean.
     */
    public void getGoldDouble(String param, Observer<GoldBean> observer) {
        post("gold/double", param, GoldBean.class, observer);
    }

    /**
     * Used by MePresentImpl.
     */
    public void getMeIndex(String param, Observer<MeBean> observer) {
        post("me/index", param, MeBean.class, observer);
    }

    /**
     * The withdrawal info and the withdrawal itself both parse a WithDrawBean.
     */
    public void getWithDrawInfo(String param, Observer<WithDrawBean> observer) {
        post("me/withdrawInfo", param, WithDrawBean.class, observer);
    }

    public void getWithDraw(String param, Observer<WithDrawBean> observer) {
        post("me/withdraw", param, WithDrawBean.class, observer);
    }

    /**
     * Used by WithDrawRecordPresentImpl.
     */
    public void getWithDrawRecord(String param, Observer<WithDrawRecordBean> observer) {
        post("me/withdrawRecord", param, WithDrawRecordBean.class, observer);
    }

    /**
     * Used by FinanceDetailPresentImpl.
     */
    public void getFinanceDetail(String param, Observer<FinanceDetailBean> observer) {
        post("me/financeDetail", param, FinanceDetailBean.class, observer);
    }

    public void getBindAlipay(String param, Observer<BaseBean> observer) {
        post("me/bindAlipay", param, BaseBean.class, observer);
    }

    /**
     * BMI is read as a BmiBean and saved through getSetBmi with a BaseBean answer.
     */
    public void getBmi(String param, Observer<BmiBean> observer) {
        post("me/getBmi", param, BmiBean.class, observer);
    }

    public void getSetBmi(String param, Observer<BaseBean> observer) {
        post("me/setBmi", param, BaseBean.class, observer);
    }

    /**
     * Used by FeedBackPresentImpl.
     */
    public void getFeedBack(String param, Observer<BaseBean> observer) {
        post("me/feedback", param, BaseBean.class, observer);
    }

    /**
     * The anonymous TypeToken subclass keeps List<FeedBackMsgBean> after erasure, which a Class
     * cannot express, so Gson builds FeedBackMsgBean items rather than raw maps; an empty JSON
     * array gives an empty list.
     */
    public void getFeedBackList(String param, Observer<List<FeedBackMsgBean>> observer) {
        post("me/feedbackList", param, new TypeToken<List<FeedBackMsgBean>>() {
        }.getType(), observer);
    }

    /**
     * Binding an invite code answers with a BaseBean.
     */
    public void getBindInviteCode(String param, Observer<BaseBean> observer) {
        post("me/bindInviteCode", param, BaseBean.class, observer);
    }
}
