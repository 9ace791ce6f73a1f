/*
 * Drives the welfare red-envelope list and its draw detail against the in-process backend,
 * checking both what the screens show and which calls reach the backend. openDetail and
 * openDetailOf leave the detail's ActivityController and activity in shared fields, so every later
 * tap, pause/resume and countdown check in a test works on that one screen. reloadAfter is the
 * sync point after each tap: it polls until the backend's red/join count, the state button's text
 * and the loaded draw's status all agree. Countdowns are reached by adding to
 * backend.clockOffsetMillis, then pausing and resuming the controller and waiting for the draw's
 * remaining time to drop.
 */
package com.example.walking_punch.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.walking_punch.AppTest;
import com.example.walking_punch.R;
import com.example.walking_punch.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WelfareRedPackageActivityTest extends AppTest {
    private Backend.User user;
    /**
     * Kept so tests can pause, resume and destroy the detail after it has opened.
     */
    private ActivityController<RedDetailActivity> controller;
    private RedDetailActivity detail;

    @Before
    public void signInWithVideos() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        user = backend.userByInviteCode(signIn("welfare").getInviteCode());
        // Ad place 7 answers platform 1 in the backend; places left unset answer 0.
        backend.adPlatform.put(7, 1);
    }

    private static View row(Activity page, int id, int position) {
        RecyclerView list = page.findViewById(id);
        // Measuring and laying the list out at a fixed 1080 by 1600 size makes it bind its visible
        // rows; without this, findViewHolderForAdapterPosition finds no holder and reading its
        // itemView fails.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the list as Home's red envelope does and, from its row, the detail. */
    private WelfareRedPackageActivity openDetail(int position) {
        WelfareRedPackageActivity page = launch(WelfareRedPackageActivity.class, new Intent());
        // Three rows means the list's draws have loaded; clicking earlier would find no row.
        waitFor("the draws", () -> ((RecyclerView) page.findViewById(R.id.welfare_recycler)).getAdapter().getItemCount() == 3);
        row(page, R.id.welfare_recycler, position).performClick();
        // Under Robolectric the row click only records the intent; the test takes that intent and
        // builds the detail from it with setup(), which brings the activity to resumed.
        Intent next = shadowOf(page).getNextStartedActivity();
        controller = Robolectric.buildActivity(RedDetailActivity.class, next).setup();
        detail = controller.get();
        waitFor("the detail", () -> detail.drawDetailBean != null);
        return page;
    }

    private void reloadAfter(int joins, String state) {
        waitFor(state, () -> {
            advance(100);
            // The expected status follows from the text: "点击报名" needs 0, "待开奖" needs 2, and any
            // other text, such as "观看视频增加福券", needs 1.
            return backend.callsTo("red/join").size() == joins && detail.mRedDetailState.getText().toString().equals(state)
                    && detail.drawDetailBean.getStatus() == (state.equals("点击报名") ? 0 : state.equals("待开奖") ? 2 : 1);
        });
    }

    private List<Integer> joinTypes() {
        List<Integer> types = new ArrayList<>();
        for (com.alibaba.fastjson.JSONObject call : backend.callsTo("red/join")) {
            types.add(call.getIntValue("type"));
        }
        return types;
    }

    @Test
    public void theListOpensADetailThatSignsUpAddsCouponsByVideoAndShareAndCountsDown() {
        WelfareRedPackageActivity page = openDetail(0);
        assertEquals("10元现金红包 × 5", ((TextView) row(page, R.id.welfare_recycler, 0).findViewById(R.id.welfare_title)).getText().toString());
        Intent opened = detail.getIntent();
        // The row passes draw id 1, status 0 and drawTime 1 to the detail.
        assertEquals(List.of(1, 0, 1), List.of(opened.getIntExtra("redEnvelopeId", -1), opened.getIntExtra("status", -1), opened.getIntExtra("drawTime", -1)));
        assertEquals("点击报名", detail.mRedDetailState.getText().toString());

        click(detail, R.id.red_detail_state);
        reloadAfter(1, "观看视频增加福券");
        click(detail, R.id.red_detail_state);
        reloadAfter(2, "观看视频增加福券");
        // Two taps on the state button send join types 1 and then 3, and only one ad is asked for
        // along the way.
        assertEquals(List.of(1, 3), joinTypes());
        assertEquals(1, backend.callsTo("advert/getAdvertising").size());

        click(detail, R.id.red_detail_share);
        Activity share = follow(detail);
        assertEquals("1", share.getIntent().getStringExtra("type"));
        RecyclerView targets = share.findViewById(R.id.content_rv);
        targets.measure(0, 0);
        targets.layout(0, 0, 1080, 400);
        // Position 3 among the share targets is the one whose tap the backend counts as a share
        // coupon of type "1".
        targets.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitFor("the shared coupon", () -> backend.share.coupons(user, "1") == 1);
        // Pausing and resuming makes the detail load again, now with the shared coupon as its
        // third row.
        controller.pause().resume();
        reloadAfter(2, "待开奖");
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.red_detail_recycler)).getAdapter().getItemCount());
        assertEquals("分享获得", ((TextView) row(detail, R.id.red_detail_recycler, 2).findViewById(R.id.coupon_title)).getText().toString());

        // Moves the backend clock so that only 30 s of the draw's time remain; with 3600 s left,
        // this adds 3570000 ms.
        backend.clockOffsetMillis += (detail.drawDetailBean.getTime() - 30) * 1000;
        controller.pause().resume();
        waitFor("the last half minute", () -> detail.drawDetailBean.getTime() <= 30);
        advance(1000);
        // One second in, the countdown text shows zero hours and zero minutes.
        assertTrue(detail.red_time.getText().toString().startsWith("(距离开奖还剩：(00:00:"));
        advance(31000);
        // 31 s later the remaining time has passed zero, and the detail closes itself.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aSecondClickAfterSigningUpByVideoAddsACouponAsTheDetailsStateSays() {
        // A type-1 sign-up for draw 1 is made before the screen opens, so the next taps send types
        // 2 and 3, and the join count goes from 2 to 3.
        SignedIn.join(1, 1);
        openDetail(1);
        assertEquals(0, detail.getIntent().getIntExtra("drawTime", -1));

        click(detail, R.id.red_detail_state);
        reloadAfter(2, "观看视频增加福券");
        click(detail, R.id.red_detail_state);
        reloadAfter(3, "观看视频增加福券");
        assertEquals(List.of(1, 2, 3), joinTypes());
        waitFor("the second coupon", () -> detail.drawDetailBean.getCouponsList().size() == 2);
    }

    /** Opens the detail of the draw straight from an intent, as the list's row does. */
    private void openDetailOf(int redEnvelopeId, int status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedDetailActivity.class);
        intent.putExtra("redEnvelopeId", redEnvelopeId);
        intent.putExtra("status", status);
        intent.putExtra("drawTime", 1);
        controller = Robolectric.buildActivity(RedDetailActivity.class, intent).setup();
        detail = controller.get();
    }

    @Test
    public void tapsOnADetailThatDidNotLoadDoNothing() {
        // With the backend stopped, the detail never loads its draw.
        backend.stop();
        openDetailOf(1, 0);
        advance(1000);
        click(detail, R.id.red_detail_state);
        click(detail, R.id.red_detail_share);
        // Neither tap starts a screen, and the detail stays open.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aReloadedCountdownReplacesTheLastAndNoneRunsAfterTheScreenCloses() {
        SignedIn.join(1, 1);
        SignedIn.join(1, 3);
        SignedIn.join(1, 3);
        openDetailOf(1, 2);
        waitFor("the detail", () -> detail.drawDetailBean != null);
        backend.clockOffsetMillis += (detail.drawDetailBean.getTime() - 3600) * 1000;
        controller.pause().resume();
        waitFor("the hour left", () -> detail.drawDetailBean.getTime() <= 3600);
        advance(1000);
        // 3600 s less 3570 s leaves 30 s; resuming reloads the draw with that time left.
        backend.clockOffsetMillis += 3570 * 1000L;
        controller.pause().resume();
        waitFor("the last half minute", () -> detail.drawDetailBean.getTime() <= 30);
        advance(1000);

        // The text is read once after destroy; 40 s later it must be unchanged and the activity
        // must not be finishing, so no countdown has ticked on past zero.
        controller.pause().stop().destroy();
        String shown = detail.red_time.getText().toString();
        advance(40000);
        assertEquals(shown, detail.red_time.getText().toString());
        assertFalse(detail.isFinishing());
    }
}
