/*
 * Tests the more-tasks list and the task detail: reloading either adapter keeps its rows, and
 * starting a task from the detail marks it under way on the backend, moves it from the list to the
 * under-way banner, and makes both the upload button and the banner open the upload screen for
 * that task.
 */
package com.example.walking_punch.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.walking_punch.R;
import com.example.walking_punch.adapter.MoreTaskAdapter;
import com.example.walking_punch.adapter.MoreTaskDetailAdapter;
import com.example.walking_punch.bean.ActivateBean;
import com.example.walking_punch.bean.MoreTaskBean;
import com.example.walking_punch.ui.UpdaloadActivity;
import com.example.walking_punch.ui.task.MoreTaskDetailActivity;
import com.example.walking_punch.ui.task.TaskPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoreTaskActivityTest extends TaskPagesTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tasksAndImagesLoadedAgainAsTheSameListOrAfterNoneAllStay() {
        MoreTaskAdapter tasks = new MoreTaskAdapter(RuntimeEnvironment.getApplication());
        // Rows are wrapped in ArrayList because List.of gives an unmodifiable list; the task
        // adapter gets one row and the image adapter two.
        loadingAgainKeepsEveryRow(tasks::loadData, tasks::getItemCount, new ArrayList<>(List.of(new MoreTaskBean.MoreTask())));

        MoreTaskDetailAdapter images = new MoreTaskDetailAdapter(RuntimeEnvironment.getApplication());
        loadingAgainKeepsEveryRow(images::loadData, images::getItemCount, new ArrayList<>(List.of("a.png", "b.png")));
    }

    @Test
    public void theListOpensADetailWhoseStartShowsTheTaskUnderWay() {
        ActivateBean me = signIn("me");
        MoreTaskActivity more = launch(MoreTaskActivity.class, new Intent());
        // The backend offers three tasks and none is under way yet, so the banner is hidden.
        waitFor("list", () -> more.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, more.underway_layout.getVisibility());
        RecyclerView list = more.recyclerView;
        // Measure and layout make the list bind its rows, so a view holder exists at position 1.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("关注公众号", ((TextView) second.findViewById(R.id.more_title)).getText().toString());
        assertEquals("1000", ((TextView) second.findViewById(R.id.more_coin)).getText().toString());
        // Tapping the row's item_layout opens the detail for that task, which follow returns.
        second.findViewById(R.id.item_layout).performClick();

        MoreTaskDetailActivity detail = (MoreTaskDetailActivity) follow(more);
        waitFor("detail", () -> text(detail, R.id.more_title).equals("关注公众号"));
        // Before the start, the button offers to start the task, the time limit is ten minutes,
        // the steps begin with step one and there is one example image.
        assertEquals("开始任务", text(detail, R.id.textView));
        assertEquals("限时10分钟", text(detail, R.id.more_time));
        assertTrue(text(detail, R.id.flow).startsWith("1.搜索公众号"));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recycler_layout)).getAdapter().getItemCount());

        // Starting stores the task's id, 2, as under way in the user's state; the list reloads
        // without it, three rows becoming two, and the banner shows its title.
        click(detail, R.id.textView);
        waitFor("under way", () -> text(detail, R.id.textView).equals("任务进行中"));
        assertEquals(Integer.valueOf(2), state(me).underway);
        waitFor("list reloaded", () -> more.underway_layout.getVisibility() == View.VISIBLE);
        assertEquals("关注公众号", more.more_title.getText().toString());
        assertEquals(2, more.recyclerView.getAdapter().getItemCount());

        click(detail, R.id.upload_screenshot);
        Intent upload = shadowOf(detail).getNextStartedActivity();
        assertEquals(UpdaloadActivity.class.getName(), upload.getComponent().getClassName());
        // The upload screen gets the task id as taskMoreId, and the banner tap passes the same id.
        assertEquals(2, upload.getIntExtra("taskMoreId", 0));
        click(more, R.id.underway_layout);
        assertEquals(2, shadowOf(more).getNextStartedActivity().getIntExtra("taskMoreId", 0));
    }
}
