/*
 * Runs the rain on the main thread through one Handler. launchGiftRainRocket schedules one drop
 * per box, spaced LAUNCH_INTERVAL apart, and a last task that reports amount once the final packet
 * has had FALL_DURATION to fall. Each drop adds an ImageView to a fresh overlay and moves it down
 * by posting itself again every FRAME ms. A tap adds to amount, which is shared between the taps
 * and the report. endGiftRain removes every pending task of the handler and the overlay.
 */
package com.example.walking_punch.giftrain;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The red packet rain: drops one packet per box, one after another, over the layout. Each tapped
 * packet is worth PACKET_COIN; when the last one has fallen the sum goes to openMultipleAward.
 */
public class RedPacketViewHelper {
    public static final int PACKET_COIN = 10;
    public static final long LAUNCH_INTERVAL = 300;
    public static final long FALL_DURATION = 3000;
    /**
     * 40 ms between position updates, about 25 a second.
     */
    private static final long FRAME = 40;

    private final Activity activity;
    private final LinearLayout container;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private FrameLayout rainLayer;
    private int amount;

    public RedPacketViewHelper(Activity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    /** Starts the rain after the delay (ms): one packet per box. */
    public void launchGiftRainRocket(long delay, List<BoxInfo> boxes, final OpenAwardPresenter.OpenAwardView view) {
        // Clearing first means a new launch cancels an earlier rain's drops and its report.
        endGiftRain();
        amount = 0;
        rainLayer = new FrameLayout(activity);
        container.addView(rainLayer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < boxes.size(); i++) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drop();
                }
            }, delay + i * LAUNCH_INTERVAL);
        }
        // Example: delay 500 and 5 boxes drop at 500, 800, 1100, 1400 and 1700 ms; the report runs
        // at 500 + 4 × 300 + 3000 = 4700, just as the last packet's fall ends.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<MultipleAwardResult> award = new ArrayList<>();
                award.add(new MultipleAwardResult(amount));
                // amount is read into the result first; then ending the rain cancels the running
                // frames and removes the packets that are left.
                endGiftRain();
                view.openMultipleAward(award);
            }
        }, delay + (boxes.size() - 1) * LAUNCH_INTERVAL + FALL_DURATION);
    }

    private void drop() {
        // Each packet keeps the layer it was added to, so its frames and tap refer to that layer
        // only.
        final FrameLayout layer = rainLayer;
        final ImageView packet = new ImageView(activity);
        packet.setImageResource(R.drawable.gift_rain_packet);
        int size = BaseActivity.dip2px(activity, 56);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        // Math.max keeps the bound of nextInt positive when the layer is narrower than a packet or
        // not yet laid out (width 0); the margin is then 0.
        params.leftMargin = random.nextInt(Math.max(1, layer.getWidth() - size));
        layer.addView(packet, params);
        packet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                amount += PACKET_COIN;
                layer.removeView(packet);
            }
        });
        final long start = SystemClock.uptimeMillis();
        final float from = -size;
        final float to = Math.max(layer.getHeight(), size);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Progress from 0 to 1 over FALL_DURATION; at 1500 ms it is 0.5, so the packet
                // sits halfway between from and to.
                float done = (SystemClock.uptimeMillis() - start) / (float) FALL_DURATION;
                if (done >= 1) {
                    layer.removeView(packet);
                    return;
                }
                packet.setTranslationY(from + (to - from) * done);
                handler.postDelayed(this, FRAME);
            }
        });
    }

    /** Stops the rain and clears its packets; nothing is reported. */
    public void endGiftRain() {
        // A null token removes every drop, frame and report posted to this handler.
        handler.removeCallbacksAndMessages(null);
        if (rainLayer != null) {
            container.removeView(rainLayer);
            rainLayer = null;
        }
    }
}
