/*
 * Exercises the Task tab of the main screen against the test backend. open signs the device in
 * once, pays the requested coins, launches MainActivity and checks the task tab, then waits until
 * the task list has loaded and its type-13 row is laid out. Rows are found by task type rather
 * than position, through the loaded taskBean; label, colour and tap all go through row. Payouts
 * are checked with waitCoins, which needs both the backend balance and the shown gold to match.
 * later moves the backend's clock offset and the app's clock together, while one test moves only
 * the backend's so the two disagree.
 */
package com.example.walking_punch.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.walking_punch.AppTest;
import com.example.walking_punch.R;
import com.example.walking_punch.adapter.TaskAdapter;
import com.example.walking_punch.backend.Backend;
import com.example.walking_punch.bean.TaskBean;
import com.example.walking_punch.ui.MainActivity;
import com.example.walking_punch.ui.home.WalkChallengeActivity;
import com.example.walking_punch.ui.home.WeChatAccountActivity;
import com.example.walking_punch.ui.me.FinanceDetailActivity;
import com.example.walking_punch.ui.me.MoreTaskActivity;
import com.example.walking_punch.ui.task.BindPhoneActivity;
import com.example.walking_punch.ui.task.InterestingAnswerActivity;
import com.example.walking_punch.ui.task.LuckyDrawActivity;
import com.example.walking_punch.ui.task.PrenticeHomeActivity;
import com.example.walking_punch.ui.task.TargetStepsNumberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest extends AppTest {
    /**
     * One hour in milliseconds, used for day gaps and for the box's two-hour wait.
     */
    private static final long HOUR = 3600 * 1000L;
    private MainActivity main;
    private TaskFragment task;
    private Backend.User user;

    /** Signs a device in, puts coins on it and opens the Task tab as the user would. */
    private void open(int coins) {
        if (user == null) {
            user = backend.userByInviteCode(signIn("task-device").getInviteCode());
        }
        backend.pay(user, coins, "test");
        main = launch(MainActivity.class, new Intent());
        ((RadioGroup) main.findViewById(R.id.main_tabs)).check(R.id.tab_task);
        // Assumes main_container holds a TaskFragment once the tab is checked; the cast fails
        // otherwise.
        task = (TaskFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // row(13) is non-null only once the sign-in row has a view, so the page is drawn and not
        // just loaded.
        waitFor("the task page", () -> task.taskBean != null && row(13) != null);
    }

    private View row(int type) {
        // Advancing 20 ms first lets pending layout run; the result is null if that row has no
        // view yet.
        advance(20);
        List<TaskBean.TaskListBean> list = task.taskBean.getTaskList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == type) {
                return task.recyclerView.getLayoutManager().findViewByPosition(i);
            }
        }
        throw new AssertionError("no task of type " + type);
    }

    private String label(int type) {
        return ((TextView) row(type).findViewById(R.id.item_task_btn)).getText().toString();
    }

    private int colour(int type) {
        // Reads the fill colour of the button's GradientDrawable background.
        return ((GradientDrawable) row(type).findViewById(R.id.item_task_btn).getBackground()).getColor().getDefaultColor();
    }

    private void tap(int type) {
        row(type).findViewById(R.id.item_task_iv).performClick();
        // A short advance lets the tap's immediate effects, such as a toast, appear.
        advance(10);
    }

    private void waitCoins(int coins) {
        waitFor(coins + " coins shown", () -> {
            advance(10);
            // Checking the backend balance and the shown gold together waits out the page's own
            // reload.
            return user.coin == coins && task.mMyGold.getText().toString().equals(coins + "");
        });
    }

    /** Moves the backend's clock and the app's together. */
    private void later(long millis) {
        // Both clocks move, so the backend and the app agree that the time has passed.
        backend.clockOffsetMillis += millis;
        advance(millis);
    }

    @Test
    public void pageShowsStreakWeekCoinsAndTaskLabels() {
        open(1234);
        assertEquals("1234", task.mMyGold.getText().toString());
        assertEquals("已连续签到0天", task.mSingDay.getText().toString());
        List<String> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            week.add(task.textViews.get(i).getText() + "/" + task.textDay.get(i).getText());
        }
        // Seven days of sign-in rewards: 10 to 60 rising by 10, then 100 on day 7.
        assertEquals("[+10/1天, +20/2天, +30/3天, +40/4天, +50/5天, +60/6天, +100/7天]", week.toString());
        List<String> labels = new ArrayList<>();
        for (TaskBean.TaskListBean bean : task.taskBean.getTaskList()) {
            labels.add(bean.getType() + ":" + label(bean.getType()));
        }
        // The rows follow the backend's task order, and each label is the button text for a task
        // not yet done.
        assertEquals("[13:去签到, 4:开箱子, 1:邀请好友, 2:去抽奖, 3:去完成, 6:去绑定, 8:去完成, 11:去绑定, 12:去完成]",
                labels.toString());
        assertEquals(Color.parseColor("#4CB6FF"), colour(13));
        assertEquals(Color.parseColor("#FF8888"), colour(1));
        // The timed red envelope's ten-minute countdown has just started, so it reads 10:00 or
        // 09:5x.
        assertTrue(task.task_open_red_tv.getText().toString().matches("10:00|09:5\\d"));
    }

    @Test
    public void signInOnceADayThenDoubleThroughAVideoAndTheStreakGoesOn() {
        // Sets the backend's platform entry for ad place 6 before the page opens.
        backend.adPlatform.put(6, 1);
        open(0);
        // The first sign-in pays day 1's 10 coins and moves the streak to 1; day 1 is then marked
        // signed and the row can be doubled.
        task.sign_tv.performClick();
        waitCoins(10);
        waitFor("the streak", () -> task.mSingDay.getText().toString().equals("已连续签到1天"));
        assertEquals("已签", task.textDay.get(0).getText().toString());
        assertEquals("2天", task.textDay.get(1).getText().toString());
        assertEquals("可翻倍", label(13));

        task.sign_tv.performClick();
        waitFor("the refusal", () -> "当天已签到".equals(lastToast()));
        assertEquals(10, user.coin);

        // Doubling pays the same 10 again, 20 in all, and the row then shows signed.
        tap(13);
        waitCoins(20);
        waitFor("the row", () -> label(13).equals("已签到"));
        assertEquals("签到翻倍获得10金币", lastToast());

        // A day later the streak goes on, and day 2 pays 20: 20 + 20 = 40.
        later(24 * HOUR);
        task.sign_tv.performClick();
        waitCoins(40);
        waitFor("the streak", () -> task.mSingDay.getText().toString().equals("已连续签到2天"));

        // Skipping a whole day breaks the streak, so this sign-in pays day 1's 10 again: 50.
        later(48 * HOUR);
        task.sign_tv.performClick();
        waitCoins(50);
        waitFor("a new streak", () -> task.mSingDay.getText().toString().equals("已连续签到1天"));
    }

    @Test
    public void treasureBoxOpensThroughAVideoOnlyWhenItsTimeIsUp() {
        // Sets the backend's platform entry for ad place 22 before the page opens.
        backend.adPlatform.put(22, 2);
        open(0);
        // The first box pays 50 and starts a two-hour countdown, shown as 01:59:xx.
        tap(4);
        waitCoins(50);
        assertEquals("开箱子获得50金币", lastToast());
        // A two-hour wait shows its hours (the countdown once dropped them: 7199 s showed 59:59).
        waitFor("the countdown", () -> label(4).startsWith("01:59:"));
        // A tap before the time is up only shows the toast; the backend still has a single openBox
        // call.
        tap(4);
        assertEquals("开箱子时间还未到", lastToast());
        assertEquals(1, backend.callsTo("task/openBox").size());

        // The backend's two hours pass while the app's countdown still runs; the page reloads
        // (after a sign-in) with the box ready, and the old countdown no longer overwrites it.
        backend.clockOffsetMillis += 2 * HOUR;
        // This first sign-in of the day pays 10, 60 in all, and makes the page reload its tasks.
        task.sign_tv.performClick();
        waitCoins(60);
        waitFor("the box ready", () -> label(4).equals("开箱子"));
        // Two more seconds prove the old countdown does not turn the label back into a time.
        advance(2000);
        assertEquals("开箱子", label(4));
        tap(4);
        // The second box pays 50 more: 110.
        waitCoins(110);
    }

    @Test
    public void theBoxCountdownGoesOnWhenItsRowIsBoundAgain() {
        backend.adPlatform.put(22, 2);
        open(0);
        tap(4);
        waitCoins(50);
        waitFor("the countdown", () -> label(4).startsWith("01:59:"));
        // Thirty minutes into the two-hour wait, the rebound row must show 01:29:xx, so the
        // countdown went on instead of restarting.
        advance(30 * 60 * 1000L);
        // the row is bound again with the same data, as when it scrolls back into view
        task.recyclerView.getAdapter().notifyDataSetChanged();
        advance(1000);
        assertTrue(label(4), label(4).startsWith("01:29:"));
    }

    @Test
    public void tasksLoadedAgainAsTheSameListOrAfterNoneAllStay() {
        // Hands the shared AppTest check the adapter's loader and counter together with a mutable
        // one-row list.
        TaskAdapter adapter = new TaskAdapter(new TaskFragment());
        loadingAgainKeepsEveryRow(adapter::loadData, adapter::getItemCount, new ArrayList<>(List.of(new TaskBean.TaskListBean())));
    }

    @Test
    public void timedRedEnvelopeOpensWhenItsCountdownIsOver() {
        open(0);
        // Before the ten-minute countdown ends, the envelope only shows a toast.
        task.mOpenRedEnvelope.performClick();
        assertEquals("红包倒计时结束后才能领取", lastToast());
        // Ten minutes later on both clocks, the label turns to 领红包 and a tap pays 30.
        later(600 * 1000L);
        assertEquals("领红包", task.task_open_red_tv.getText().toString());
        task.mOpenRedEnvelope.performClick();
        waitCoins(30);
        assertEquals("定时红包获得30金币", lastToast());
        // The next countdown then starts; a single openRed call shows the early tap sent no
        // request.
        waitFor("the next countdown", () -> task.task_open_red_tv.getText().toString().startsWith("09:5"));
        assertEquals(1, backend.callsTo("task/openRed").size());
    }

    @Test
    public void rowsAndEntriesOpenTheirScreens() {
        open(0);
        // Parallel arrays: each task type is paired with the screen its row opens.
        int[] types = {1, 2, 3, 6, 8, 11, 12};
        Class<?>[] screens = {PrenticeHomeActivity.class, LuckyDrawActivity.class, WalkChallengeActivity.class,
                BindPhoneActivity.class, TargetStepsNumberActivity.class, WeChatAccountActivity.class, MoreTaskActivity.class};
        for (int i = 0; i < types.length; i++) {
            tap(types[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        task.task_my_gold_iv.performClick();
        assertEquals(FinanceDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Short advances separate the taps that are not on rows.
        advance(10);
        task.getView().findViewById(R.id.task_answer_iv).performClick();
        assertEquals(InterestingAnswerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        advance(10);
        task.getView().findViewById(R.id.task_red_fram_iv).performClick();
        // The red frame image starts a screen titled 农场; follow starts it so its title can be
        // read.
        assertEquals("农场", ((TextView) follow(main).findViewById(R.id.title_tv_title)).getText().toString());
    }

    @Test
    public void finishedTasksShowDoneAndABoundPhoneIsRewardedOnce() {
        user = backend.userByInviteCode(signIn("task-device").getInviteCode());
        // Presets a bound phone and a 3000-step target, and puts 3500 steps in hour 9 of today's
        // 24 hourly slots, so both tasks start out fulfilled.
        backend.taskPages.state(user).phone = "13800138000";
        backend.taskPages.state(user).targetSteps = 3000;
        user.steps.computeIfAbsent(backend.today(), d -> new int[24])[9] = 3500;
        open(0);
        // The step-target row shows done, and a tap only repeats that.
        assertEquals("已完成", label(8));
        tap(8);
        assertEquals("已完成任务", lastToast());
        assertEquals("领取奖励", label(6));
        // Two taps on the phone reward send two gather calls but pay 100 only once; the second
        // shows the already-claimed toast.
        tap(6);
        tap(6);
        waitCoins(100);
        waitFor("the row", () -> label(6).equals("已绑定"));
        assertEquals(2, backend.callsTo("task/gather").size());
        assertTrue(ShadowToast.showedToast("奖励已领取"));
        assertEquals(100, user.coin);
    }
}
