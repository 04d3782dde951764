/*
 * Drives the app from SplashActivity through the activities it starts in turn, with GuideServer
 * running for the whole walk and stopped in a finally block. next waits for the intent the current
 * screen issued, builds the activity it names and captures it. show renders the decor view to a
 * numbered PNG and prints the texts that collectTexts gathers. The walk ends after ten
 * transitions, or when a screen starts nothing within about five seconds.
 */
package com.ixverex.tourist.guide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixverex.tourist.guide.ui.activity.content.GuidActivity;
import com.ixverex.tourist.guide.ui.activity.content.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.GuideServer;

/**
 * The app's start command (README): Robolectric is the app's host. It starts the stand-in server in this JVM,
 * launches the launcher activity SplashActivity, lets the app go where it goes by itself, and on the intro pages
 * swipes to the last one and taps its button as a person would. Each screen reached is written to
 * target/screens/NN-Name.png and its texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Running count of captured screens, which gives each file name its two-digit prefix.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        GuideServer server = GuideServer.start(0);
        server.useAsProxy();
        try {
            // setup() takes the activity through creation, start and resume so its views exist
            // before the capture.
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show(activity);
            // Ten steps bound the walk in case screens keep starting each other.
            for (int i = 0; i < 10 && activity != null; i++) {
                activity = next(activity);
            }
        } finally {
            server.stop();
        }
    }

    private Activity next(Activity current) throws Exception {
        if (current instanceof GuidActivity) {
            ViewPager pager = (ViewPager) current.findViewById(R.id.guid_viewpager);
            // Jumps straight to the last intro page, where the start button is used; idling lets
            // the pager settle before the capture.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            show(current);
            current.findViewById(R.id.guid_btn_start).performClick();
        }
        Intent intent = null;
        // Polls for up to 5 seconds in 100 ms steps. Idling runs whatever the main looper has
        // queued, and the sleep gives other threads time to post their work.
        for (int waited = 0; intent == null && waited < 5000; waited += 100) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                Thread.sleep(100);
            }
        }
        if (intent == null) {
            // No new activity means the walk stops here.
            return null;
        }
        // Under Robolectric the started intent is only recorded, so the activity class it names is
        // built here with that intent.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Gives the new screen's background work a second before its queued main-thread work runs
        // and the screen is captured.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        show(activity);
        return activity;
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Sizes are floored at 1, because a bitmap cannot be created with zero width or height, as
        // a view without layout would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Example: the third capture, taken on GuidActivity, becomes 03-GuidActivity.png.
        File png = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + " -> " + png + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Hidden or gone views are skipped, along with everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A text view with no text falls back to its hint, printed in brackets; a view with
            // neither prints nothing.
            if (text.getText().length() > 0) {
                texts.append("\n   ").append(text.getText());
            } else if (text.getHint() != null) {
                texts.append("\n   [").append(text.getHint()).append(']');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
