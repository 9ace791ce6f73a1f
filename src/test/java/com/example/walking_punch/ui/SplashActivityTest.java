/*
 * Drives the splash screen against the test backend through the whole cold start: login with an
 * invite code read from the clipboard, the ad lookup for place 1 and the ad platform mapped to it,
 * the consent dialog for some channel ids, a login retried after a connectivity broadcast, and
 * then the timed hand-off to MainActivity. Each test launches through start, waits on backend call
 * records or app state, and moves the clock with advance, so that each delay before the hand-off
 * is checked on both sides. waitForMain is the shared ending. The last test calls HttpData
 * directly to check how a backend error code becomes a toast and how building an ApiException
 * posts an ExceptionEvent on EventBus.
 */
package com.example.walking_punch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.walking_punch.AppTest;
import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseHttpResult;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.AdvertisingBean;
import com.example.walking_punch.constant.ChatApi;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.event.ExceptionEvent;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.netdata.retrofit.ApiException;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTest {

    /**
     * Launches with an empty intent, so what the splash does depends only on backend settings, the
     * clipboard and the ChatApi statics set before the call.
     */
    private SplashActivity start() {
        return launch(SplashActivity.class, new Intent());
    }

    /**
     * Each check moves the clock 100 ms so delayed posts can run, then looks at the next started
     * activity. getNextStartedActivity removes the intent from Robolectric's queue, so earlier
     * checks in a test use peek to leave it in place.
     */
    private void waitForMain(SplashActivity splash) {
        waitFor("MainActivity", () -> {
            advance(100);
            Intent next = shadowOf(splash).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
        });
        // Starting MainActivity is not enough: the splash must also have finished itself.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void coldStartLogsInWithTheClipboardCodeAndOpensMainAfterOneSecond() {
        // With stepSwitch 0 the test expects no ad lookup at all (checked below), so the splash
        // goes from login straight to the one-second delay.
        backend.stepSwitch = 0;
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // An eight-character code, inside the length range whose text the splash forwards as
        // inviteCode.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "WP100009"));

        SplashActivity splash = start();
        // The login answer has been handled once userBean is set.
        waitFor("login", () -> MyApplication.userBean != null);

        JSONObject login = backend.callsTo("user/login").get(0);
        assertEquals("WP100009", login.getString("inviteCode"));
        assertEquals("Android", login.getString("phoneType"));
        assertNotNull(login.getString("deviceNumber"));
        assertNotNull(login.getString("brand"));
        assertNotNull(login.getString("phoneModel"));
        assertNotNull(login.getString("systemVersion"));
        // The user id from the login answer is stored in shared preferences as text, hence the +
        // "" on the left.
        assertEquals(MyApplication.userBean.getUserId() + "", SharedPreferenceHelper.getUerID(splash));
        assertTrue(backend.callsTo("advert/getAdvertising").isEmpty());

        // Nothing has started before the clock moves, which shows the one-second wait is real;
        // peek leaves the queue intact for waitForMain.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        advance(1000);
        waitForMain(splash);
    }

    @Test
    public void aClipboardTextOutsideEightToFifteenCharactersIsNotSent() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Seven characters, one below the range, so the login body goes out with no inviteCode key
        // at all rather than an empty one.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "1234567"));
        start();
        waitFor("login", () -> MyApplication.userBean != null);
        assertFalse(backend.callsTo("user/login").get(0).containsKey("inviteCode"));
    }

    @Test
    public void withAdsOnPlaceOneWithoutPlatformOpensMain() {
        SplashActivity splash = start();
        // With default backend settings the splash asks for ads on place 1. No platform is mapped
        // for it, so it falls back to the one-second delay.
        waitFor("ad lookup", () -> !backend.callsTo("advert/getAdvertising").isEmpty());
        assertEquals(1, backend.callsTo("advert/getAdvertising").get(0).getIntValue("adPlaceId"));
        advance(1000);
        waitForMain(splash);
    }

    @Test
    public void thePangolinSplashEndsInMain() {
        // Maps ad place 1 to platform value 1, which makes the splash replace the TextView
        // placeholder in splash_container with an ad view.
        backend.adPlatform.put(1, 1);
        SplashActivity splash = start();
        // Exactly one child that is not the TextView means the ad view has taken the placeholder's
        // place.
        waitFor("the Pangolin splash", () -> ((android.widget.FrameLayout) splash.findViewById(R.id.splash_container)).getChildCount() == 1
                && !(((android.widget.FrameLayout) splash.findViewById(R.id.splash_container)).getChildAt(0) instanceof TextView));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // On this ad path the hand-off comes only after three seconds of clock time.
        advance(3000);
        waitForMain(splash);
    }

    @Test
    public void theQQSplashEndsInMainOnlyWhileTheScreenIsInFront() {
        backend.adPlatform.put(1, 2);
        SplashActivity splash = start();
        waitFor("the QQ splash", () -> !(((android.widget.FrameLayout) splash.findViewById(R.id.splash_container)).getChildAt(0) instanceof TextView));
        // With canJump cleared, the end of the ad after three seconds must not start MainActivity.
        splash.qqSplash.canJump = false;
        advance(3000);
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // A fresh activity, with canJump at its initial value, shows the opposite case: the same
        // ad then leads to MainActivity.
        backend.adPlatform.put(1, 2);
        SplashActivity second = start();
        waitFor("the QQ splash", () -> !(((android.widget.FrameLayout) second.findViewById(R.id.splash_container)).getChildAt(0) instanceof TextView));
        advance(3000);
        waitForMain(second);
    }

    @Test
    public void consentIsAskedOnceAndAcceptingOpensMainAfterThreeSeconds() {
        // With channel id 1005 the test expects the consent dialog before the splash goes on.
        ChatApi.channelid = "1005";
        SplashActivity splash = start();
        waitFor("the consent dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.ok).performClick();
        // Accepting stores 1 as the dialog preference, and that value is what keeps the second
        // start below from showing the dialog.
        assertEquals(1, SharedPreferenceHelper.getDialog());
        // 2900 ms and then 100 ms bracket the three-second delay after accepting: nothing has
        // started before it, and MainActivity starts after it.
        advance(2900);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        advance(100);
        waitForMain(splash);

        // Clears Robolectric's record of dialogs, so that a null latest dialog at the end proves
        // the second start showed none.
        ShadowDialog.reset();
        SplashActivity again = start();
        // The count reaches two only after the second start has logged in without waiting for any
        // consent.
        waitFor("login", () -> backend.callsTo("user/login").size() == 2);
        advance(1000);
        waitForMain(again);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void decliningConsentClosesAndTheLinkOpensTheChannelsPage() {
        // Channel id 1010 shows the dialog together with the extra content_tv1 paragraph.
        ChatApi.channelid = "1010";
        SplashActivity splash = start();
        waitFor("the consent dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView extra = dialog.findViewById(R.id.content_tv1);
        assertEquals(android.view.View.VISIBLE, extra.getVisibility());

        TextView content = dialog.findViewById(R.id.content_tv);
        Spanned text = (Spanned) content.getText();
        // The consent text carries clickable spans, and the first one covers the privacy-policy
        // words.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("隐私政策", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(content);
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        // For this channel the link opens a bundled asset page in CommonWebViewActivity, passed
        // through the url extra.
        assertEquals("file:///android_asset/agree_private2.html", web.getStringExtra("url"));

        // Declining closes the splash and leaves the stored answer at 0.
        dialog.findViewById(R.id.no).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(0, SharedPreferenceHelper.getDialog());
    }

    @Test
    public void aFailedLoginIsRetriedWhenTheNetworkComesBack() throws Exception {
        // With the backend stopped, the login request fails and the splash sets its private
        // loginFailed flag, which the wait below reads through reflection.
        backend.stop();
        backend.stepSwitch = 0;
        SplashActivity splash = start();
        waitFor("the failed login", () -> {
            try {
                java.lang.reflect.Field field = SplashActivity.class.getDeclaredField("loginFailed");
                field.setAccessible(true);
                return field.getBoolean(splash);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        assertNull(MyApplication.userBean);

        // The backend comes back at BASE_URL, and the connectivity broadcast is what makes the
        // splash retry. The retried login then follows the normal one-second path.
        backend.start(ChatApi.BASE_URL);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor("the retried login", () -> MyApplication.userBean != null);
        advance(1000);
        waitForMain(splash);
    }

    @Test
    public void aBackendErrorCodeIsToastedAndListedCodesGoToTheirListeners() {
        List<Throwable> errors = new ArrayList<>();
        Map<String, Object> param = new HashMap<>();
        param.put("adPlaceId", 1);
        param.put("userId", "999");
        // Calls the HTTP layer directly with user id 999, which the backend does not know, so the
        // call ends in onError instead of onNext.
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(param), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                errors.add(e);
            }

            @Override
            public void onNext(AdvertisingBean bean) {
            }
        });
        waitFor("the refused call", () -> !errors.isEmpty());
        assertTrue(errors.get(0) instanceof ApiException);
        // The backend's error message is also shown as a toast.
        assertEquals("用户不存在", lastToast());

        ExceptionListener listener = new ExceptionListener();
        EventBus.getDefault().register(listener);
        try {
            // Only constructing an ApiException for code 4023 is enough to post the event. The
            // finally block unregisters the listener so it cannot catch events from other tests.
            new ApiException(new Gson().fromJson("{\"code\":4023,\"message\":\"步数不足\"}", BaseHttpResult.class));
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertEquals(1, listener.events.size());
        assertEquals("步数不足", listener.events.get(0).getMessage());
        assertEquals(4023, listener.events.get(0).getCode());
    }

    /**
     * Records every ExceptionEvent posted while it is registered, in posting order.
     */
    public static class ExceptionListener {
        final List<ExceptionEvent> events = new ArrayList<>();

        @Subscribe
        public void on(ExceptionEvent event) {
            events.add(event);
        }
    }
}
