/*
 * Tests the red packet rain against the backend. The signed-in user is looked up in the backend so
 * its coin balance can be read directly. Each test starts RedPacketActivity and moves the looper's
 * clock through the countdown and the rain. One test taps packets and doubles the pay through a
 * video; the other finds the rain refused by the backend. Both end with the screen finishing.
 */
package com.example.walking_punch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.walking_punch.AppTest;
import com.example.walking_punch.R;
import com.example.walking_punch.backend.Backend;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.netdata.httpdata.HttpData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class RedPacketActivityTest extends AppTest {
    private Backend.User user;

    @Before
    public void signInForTheRain() {
        user = backend.userByInviteCode(signIn("rain-device").getInviteCode());
    }

    private RedPacketActivity rain() {
        return launch(RedPacketActivity.class, new Intent(RuntimeEnvironment.getApplication(), RedPacketActivity.class));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void afterTheCountdownTheTappedPacketsArePaidAndDoubledThroughAVideo() {
        backend.adPlatform.put(20, 1);
        RedPacketActivity activity = rain();
        // Still counting down at 3 s, so no packets have dropped yet.
        advance(3000);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.giftrain_view)).getChildCount());
        advance(1500);
        ViewGroup layer = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.giftrain_view)).getChildAt(0);
        // At 4.5 s the rain layer holds at least three packets.
        assertTrue(layer.getChildCount() >= 3);
        for (int i = 0; i < 3; i++) {
            layer.getChildAt(0).performClick();
        }
        // Runs past the rain's end so its result is sent and the dialog opens.
        advance(12000);
        waitFor("the result dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("30", ((TextView) activity.findViewById(R.id.loot_gold_tv)).getText().toString());
        assertEquals("获得30金币", text(dialog, R.id.my_gold));
        assertEquals("30≈0.003元", text(dialog, R.id.award_gold_numebr));
        // The backend credited the 30 coins shown.
        assertEquals(30, user.coin);

        dialog.findViewById(R.id.double_tv).performClick();
        // Each round advances 200 ms so the video's timers run until the claim's toast.
        waitFor("the double", () -> {
            advance(200);
            return "领取成功".equals(lastToast());
        });
        // Doubling adds the same 30 again.
        assertEquals(60, user.coin);
        advance(500);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRainThatIsNotReadyEndsWithTheBackendsWord() {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", user.userId);
        param.put("coin", 0);
        // Claims a rain directly first, so the screen's own claim comes second.
        HttpData.getInstance().getRedPacket(ParamUtil.getParam(param), new TestSubscriber<>());
        waitFor("the first rain", () -> backend.callsTo("home/redPacket").size() == 1);

        RedPacketActivity activity = rain();
        // Runs through the whole rain without a tap, until the backend's refusal arrives as a
        // toast.
        advance(17000);
        waitFor("the refusal", () -> "红包雨还未准备好".equals(lastToast()));
        advance(500);
        assertTrue(activity.isFinishing());
        assertEquals(0, user.coin);
    }
}
