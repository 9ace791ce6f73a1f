/*
 * Builds the share picture on a 720×1080 canvas in the primary colour, then writes it as a PNG.
 * After a successful write it both posts FileNameEvent and, when the activity implements
 * BitmapDoneListener, calls bitmapDone with the same path.
 */
package com.example.walking_punch.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.example.walking_punch.R;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.constant.Constant;
import com.example.walking_punch.event.FileNameEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws the share picture (the app's name, the user's invite code and the QR code), saves it as
 * share.png under Constant.SHARE_PATH and posts FileNameEvent with its path.
 */
public class ScreenShoot {
    private static final int WIDTH = 720;
    private static final int HEIGHT = 1080;

    public interface BitmapDoneListener {
        void bitmapDone(String result);
    }

    public void creatShareBitmap(Activity activity, Bitmap codeBitmap) {
        Bitmap picture = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(activity.getResources().getColor(R.color.colorPrimary));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(64);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(activity.getString(R.string.app_name), WIDTH / 2f, 200, paint);
        // Without a logged-in user the invite-code line is simply not drawn.
        if (MyApplication.userBean != null) {
            paint.setTextSize(40);
            canvas.drawText("邀请码：" + MyApplication.userBean.getInviteCode(), WIDTH / 2f, 300, paint);
        }
        if (codeBitmap != null) {
            Bitmap code = Bitmap.createScaledBitmap(codeBitmap, 360, 360, false);
            // Scaled to 360 px square and placed at x (720−360)/2 = 180, y 1080−560 = 520.
            canvas.drawBitmap(code, (WIDTH - 360) / 2f, HEIGHT - 560, null);
        }
        File dir = new File(Constant.SHARE_PATH);
        File file = new File(dir, "share.png");
        // Creates the folder if needed. The same file name is used every time, so each call
        // overwrites the previous picture.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogUtil.d("ScreenShoot", e.getMessage());
            // On a write failure it only logs and returns, so neither the event nor the listener
            // hears about it.
            return;
        }
        // The event is posted before the activity's own callback runs.
        EventBus.getDefault().post(new FileNameEvent(file.getPath()));
        if (activity instanceof BitmapDoneListener) {
            ((BitmapDoneListener) activity).bitmapDone(file.getPath());
        }
    }
}
