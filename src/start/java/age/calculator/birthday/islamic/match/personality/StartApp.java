/*
 * Drives the app without a device. start opens the splash, then builds each next activity from the
 * intent the app started, saving a picture of every screen, until none arrives within three
 * seconds. nextStarted pumps the main looper while polling, and save renders the window to a fixed
 * 480 by 800 bitmap.
 */
package age.calculator.birthday.islamic.match.personality;

import static org.robolectric.Shadows.shadowOf;

import age.calculator.birthday.islamic.match.personality.Activities.SplashActivity;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowApplication;

/**
 * The start: does the host's part under Robolectric. It launches the splash, waits for the app's
 * background tasks, launches each activity that the app starts with the app's own intent, and
 * saves each screen as a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        save(activity);
        // The first wait is a minute, long enough for the splash's network lookups; later screens
        // get three seconds.
        Intent next = nextStarted(60000);
        while (next != null) {
            Class<?> type = Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(type.asSubclass(Activity.class), next).setup().get();
            save(activity);
            next = nextStarted(3000);
        }
    }

    private static Intent nextStarted(long millis) throws InterruptedException {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Runs work posted to the main thread, such as background results, before the
            // started-activity queue is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = application.getNextStartedActivity();
            // Intents without a component, such as implicit view intents, are taken off the queue
            // and skipped.
            if (intent != null && intent.getComponent() != null) {
                return intent;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void save(Activity activity) throws Exception {
        // Lets three seconds pass, so the screen's image loads finish.
        for (int i = 0; i < 30; i++) {
            // idleFor advances the looper's clock while the sleep gives real background threads
            // time, so both kinds of pending work progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        View view = activity.getWindow().getDecorView();
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Measures and lays out at exactly the bitmap's 480 by 800, so the drawing fills it.
        view.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Named by simple class name, so a second screen of the same class overwrites the first
        // picture.
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + activity.getClass().getSimpleName() + " to target/screens");
    }
}
