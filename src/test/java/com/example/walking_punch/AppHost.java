/*
 * Runs the whole app under Robolectric by following screens rather than checking them. It binds
 * the step service, resolves the launcher activity from the package manager and opens it with
 * open. It then loops: each round moves the main looper's clock forward and follows whatever
 * activity the current screen started. At the end it draws the last screen's decor view into a
 * PNG. The backend is stopped in finally, so a screen that throws still releases it.
 */
package com.example.walking_punch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.example.walking_punch.backend.Backend;
import com.example.walking_punch.constant.ChatApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The app's host here (README's start command, not part of the test run): starts the backend
 * stand-in, launches the activity the manifest names as MAIN/LAUNCHER, follows the screens the
 * app opens as a user who waits would see them, and writes a screenshot of the last one to
 * target/screenshot.png. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {
    @Test
    public void start() throws Exception {
        // Starts on the URL ChatApi.BASE_URL already holds, so the app reaches the backend without
        // the URL being changed.
        Backend backend = new Backend().start(ChatApi.BASE_URL);
        // Must run before the launcher opens, so a bind to TodayStepService made while the first
        // screen is set up finds the service.
        AppTest.bindStepService();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Resolves the MAIN/LAUNCHER activity of this package; an empty result makes
            // found.get(0) throw.
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
            // An explicit class name is what open later loads through Class.forName.
            launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
            Activity screen = open(launcher);
            // 200 rounds of 100 ms give the app 20 s of looper time, and the 10 ms sleeps let at
            // least 2 s of real time pass for backend answers. Each round reads only the next
            // intent started by the current screen, then switches screen to it.
            for (int step = 0; step < 200; step++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(10);
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null) {
                    screen = open(next);
                }
            }
            // Runs whatever is still posted so the drawing shows the final state.
            shadowOf(Looper.getMainLooper()).idle();
            View root = screen.getWindow().getDecorView();
            // Needs a laid-out decor view; a zero width or height makes createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screenshot.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot of " + screen.getClass().getSimpleName() + ": " + file.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }

    /**
     * The intent must name a component, or getComponent() is null; setup takes the activity
     * through create, start, resume and visible.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("screen: " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
