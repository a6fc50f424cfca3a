/*
 * Runs the app screen by screen under Robolectric with native graphics, to look at rather than to
 * assert. With mobile data connected, it builds each activity from the current intent and runs the
 * looper until that screen starts another one or the time runs out. It then draws the decor view
 * into a bitmap and moves on to the intent that was started. The loop ends when a screen starts
 * nothing within 30 seconds of clock.
 */
package com.camera.ruler.distancefind;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does: the launcher screen, or the screen named by -Dscreen. Follows
 * each screen the app starts, prints its class and saves a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Mobile connected and Wi-Fi off, the same setup the menu tests use for an online device.
        Networks.connect(context, false, true);
        // An empty value, which is the default, picks the launcher intent.
        String screen = System.getProperty("screen", "");
        Intent intent = screen.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, screen);
        File folder = new File("target/screens");
        folder.mkdirs();
        while (intent != null) {
            // asSubclass throws when the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            Intent next = null;
            // Up to 60 steps of 500 ms, 30 seconds of clock in all; the 20 ms real sleep gives
            // background threads time to post their work.
            for (int i = 0; i < 60 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(20);
                next = shadowOf(activity).getNextStartedActivity();
            }
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's size as laid out by setup.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Files are named by simple class name, so a screen reached twice overwrites its
            // earlier image.
            try (FileOutputStream out = new FileOutputStream(new File(folder, type.getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println(type.getName());
            intent = next;
        }
    }
}
