/*
 * Tests the share panel with storage permission granted and a signed-in user known to the backend.
 * open launches ShareActivity with title, text and link extras, plus a type extra when one is
 * given. shareToQQ lays out the target list and taps position 3. The backend's share counters then
 * show which reward the type earned. A last test drives the two reward-video wrappers directly and
 * checks the order of their callbacks.
 */
package com.example.walking_punch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.walking_punch.AppTest;
import com.example.walking_punch.R;
import com.example.walking_punch.backend.Backend;
import com.example.walking_punch.constant.Constant;
import com.example.walking_punch.pangolin.PangolinIncentiveVideo;
import com.example.walking_punch.qqunion.QQIncentiveVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest extends AppTest {
    private Backend.User user;

    @Before
    public void signInWithStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The backend's user record lets the reward counters be read per user.
        user = backend.userByInviteCode(signIn("share-device").getInviteCode());
    }

    private ShareActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("title", "走路赚钱").putExtra("doc", "一起走路").putExtra("url", "http://127.0.0.1/invite");
        if (type != null) {
            intent.putExtra("type", type);
        }
        return launch(ShareActivity.class, intent);
    }

    private void shareToQQ(ShareActivity share) {
        RecyclerView list = share.findViewById(R.id.content_rv);
        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 400);
        // Position 3 is the target these tests treat as QQ; position 2 is 朋友圈.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
    }

    @Test
    public void thePanelPreparesThePictureListsTheFourTargetsAndCancelCloses() {
        ShareActivity share = open(null);
        // Opening the panel writes share.png to Constant.SHARE_PATH.
        assertTrue(new File(Constant.SHARE_PATH, "share.png").length() > 0);
        RecyclerView list = share.findViewById(R.id.content_rv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 400);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("朋友圈", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_share_tv)).getText().toString());

        shareToQQ(share);
        waitFor("the share's toast", () -> "分享成功".equals(lastToast()));

        share.findViewById(R.id.cancel_tv).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void aFinishedQQSharePaysWhatTheShareWasFor() {
        // A type of "type" earns an extra draw.
        shareToQQ(open("type"));
        waitFor("an extra draw", () -> backend.share.extraDraws(user) == 1);

        // A type of "friend" counts as an invitation share.
        shareToQQ(open("friend"));
        waitFor("the invitation share", () -> backend.share.invitationShares(user) == 1);

        // Any other type is paid as a coupon under that type, here "17".
        shareToQQ(open("17"));
        waitFor("a red envelope coupon", () -> backend.share.coupons(user, "17") == 1);
        assertEquals(0, backend.share.coupons(user, "18"));
        // The later shares added no second extra draw.
        assertEquals(1, backend.share.extraDraws(user));
    }

    @Test
    public void aRewardVideosCloseReachesTheCallerThroughBothNetworks() {
        // A bare Activity is enough to host both video wrappers.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        new PangolinIncentiveVideo(activity, "code", 1, new PangolinIncentiveVideo.GiftRainListener() {
            @Override
            public void onVideoComplete() {
                events.add("pangolin complete");
            }

            @Override
            public void onAdClose() {
                events.add("pangolin close");
            }

            @Override
            public void onVideoError() {
                events.add("pangolin error");
            }
        }).start();
        QQIncentiveVideo qq = new QQIncentiveVideo("pos", activity, new QQIncentiveVideo.GiftRainListener() {
            @Override
            public void onVideoComplete() {
                events.add("qq complete");
            }

            @Override
            public void onAdClose() {
                events.add("qq close");
            }
        });
        qq.loadAD();
        qq.start();
        // Advancing inside the wait drives the timers both videos run on.
        waitFor("both videos to close", () -> {
            advance(100);
            return events.contains("pangolin close") && events.contains("qq close");
        });
        // Each network reports completion before close.
        assertTrue(events.indexOf("pangolin complete") < events.indexOf("pangolin close"));
        assertTrue(events.indexOf("qq complete") < events.indexOf("qq close"));
        // Exactly four events, so neither Pangolin error callback fired.
        assertEquals(4, events.size());
    }
}
