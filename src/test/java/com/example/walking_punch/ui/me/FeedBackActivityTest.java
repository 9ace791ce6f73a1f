/*
 * Checks the feedback form and its messages: a submit tap checks the content, then an empty phone,
 * then the phone's format, toasting one message per tap and calling the backend only once all
 * pass, and after success the screen closes one second later. The second test submits feedback,
 * adds a reply on the backend and reads it on the messages screen.
 */
package com.example.walking_punch.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.walking_punch.R;
import com.example.walking_punch.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest extends MeLogin {

    @Test
    public void eachCheckToastsItsMessageAndAGoodOneSubmitsAndCloses() {
        login("fb1");
        FeedBackActivity feedBack = launch(FeedBackActivity.class, new Intent());
        EditText content = feedBack.findViewById(R.id.input_et2);
        EditText phone = feedBack.findViewById(R.id.mobile_et);
        click(feedBack.findViewById(R.id.submit_feed));
        assertEquals("请输入反馈内容", lastToast());
        content.setText("步数不准");
        // The counter shows the typed characters against a limit of 60: four characters give 4/60.
        assertEquals("4/60", ((TextView) feedBack.findViewById(R.id.count_tv2)).getText().toString());
        click(feedBack.findViewById(R.id.submit_feed));
        assertEquals("手机号不能为空", lastToast());
        // Ten digits fail the format check; the eleven-digit number below passes.
        phone.setText("1234567890");
        click(feedBack.findViewById(R.id.submit_feed));
        assertEquals("手机号格式不正确", lastToast());
        assertTrue(backend.callsTo("me/feedback").isEmpty());

        phone.setText("13800138000");
        click(feedBack.findViewById(R.id.submit_feed));
        waitFor("submitted", () -> "提交成功，等待反馈".equals(lastToast()));
        assertEquals("步数不准", backend.callsTo("me/feedback").get(0).getString("content"));
        assertEquals("13800138000", backend.callsTo("me/feedback").get(0).getString("contact"));
        // The screen finishes exactly one second after success: still open at 900 ms, finishing at
        // 1000 ms.
        advance(900);
        assertFalse(feedBack.isFinishing());
        advance(100);
        assertTrue(feedBack.isFinishing());
    }

    @Test
    public void repliesShowInTheFeedbackMessages() {
        Backend.User user = login("fb2");
        call(com.example.walking_punch.netdata.httpdata.HttpData.getInstance()::getFeedBack, "content", "步数不准", "contact", "13800138000");
        backend.me.reply(user.userId, "已修复");
        FeedBackActivity feedBack = launch(FeedBackActivity.class, new Intent());
        click(feedBack.findViewById(R.id.title_iv_right));
        Activity messages = follow(feedBack);
        RecyclerView list = messages.findViewById(R.id.feed_back_msg_recycler);
        waitFor("messages", () -> list.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list makes it create its row views, which getChildAt needs.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The row shows the reply with its prefix in item_type and the submitted content in
        // item_time.
        assertEquals("回复：已修复", ((TextView) list.getChildAt(0).findViewById(R.id.item_type)).getText().toString());
        assertEquals("步数不准", ((TextView) list.getChildAt(0).findViewById(R.id.item_time)).getText().toString());
    }
}
