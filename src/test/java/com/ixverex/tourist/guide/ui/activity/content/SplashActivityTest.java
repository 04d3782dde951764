/*
 * Tests the splash screen's routing and its startup image. The isNeedGuid and isLogined
 * preferences pick the next screen: intro pages, login or main. The splash also jumps by itself
 * after a delay unless it is left first. On a first run a startup image is downloaded and recorded
 * in preferences, and the next splash shows it. Each splash is built through start() so that it is
 * destroyed after the test.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SplashActivityTest extends AppTest {

    /**
     * Every splash started in a test, for the cleanup after it.
     */
    private final List<ActivityController<SplashActivity>> splashes = new ArrayList<>();

    @Before
    public void firstRun() {
        SpUtils.getInstance().putBoolean("isNeedGuid", true);
        SpUtils.getInstance().putBoolean("isLogined", false);
    }

    /** A splash left alive keeps its image load, which a later splash of the same image would join (see AppTest). */
    @After
    public void destroySplashes() {
        for (ActivityController<SplashActivity> splash : splashes) if (!splash.get().isDestroyed()) splash.destroy();
    }

    private ActivityController<SplashActivity> start() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splashes.add(splash);
        return splash;
    }

    /**
     * Starts a splash and presses skip to jump at once.
     */
    private void skip() {
        start().get().findViewById(R.id.splash_tv_jump).performClick();
    }

    @Test
    public void laterRunsGoToLoginOrMainByLoginState() throws Exception {
        SpUtils.getInstance().putBoolean("isNeedGuid", false);
        skip();
        assertEquals(LoginActivity.class, nextStarted());
        SpUtils.getInstance().putBoolean("isLogined", true);
        skip();
        assertEquals(MainActivity.class, nextStarted());
    }

    @Test
    public void leavingTheSplashStopsItsJump() throws Exception {
        SpUtils.getInstance().putBoolean("isNeedGuid", false);
        ActivityController<SplashActivity> splash = start();
        // Back and a full teardown must cancel the pending jump.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // 3.5 s is longer than the 2.5 s after which the image test sees the jump; the main looper
        // then runs anything due.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());
    }

    @Test
    public void startupImageIsDownloadedAndShownNextTimeAndSplashJumpsByItself() throws Exception {
        SpUtils.getInstance().putBoolean("isNeedGuid", false);
        // No image time and no image flag make the splash fetch the image; an old file is deleted
        // first.
        SpUtils.getInstance().putString("createTime", null);
        SpUtils.getInstance().putBoolean(SplashActivity.HAS_SPLASH, false);
        new File("/sdcard/Android/data/com.ixverex.tourist.guide/files/spflash.png").delete();
        start();
        settle();
        // Waits until the splash records that an image is stored.
        settleUntil(() -> SpUtils.getInstance().getBoolean(SplashActivity.HAS_SPLASH, false));
        File img = new File(SpUtils.getInstance().getString(SplashActivity.SPLASH_IMG, ""));
        assertTrue(SpUtils.getInstance().getBoolean(SplashActivity.HAS_SPLASH, false));
        assertTrue(img.length() > 0);
        // After 2.5 s the splash goes on to login by itself.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class, nextStarted());

        SplashActivity next = start().get();
        ImageView photo = (ImageView) next.findViewById(R.id.image_photo);
        settle();
        // The next splash shows the stored file through Glide.
        settleUntil(() -> photo.getDrawable() instanceof GlideBitmapDrawable);
        next.findViewById(R.id.splash_tv_jump).performClick();
        assertTrue(photo.getDrawable() instanceof GlideBitmapDrawable);
    }

    @Test
    public void firstRunLeadsThroughIntroPagesToLogin() throws Exception {
        SplashActivity splash = start().get();
        splash.findViewById(R.id.splash_tv_jump).performClick();
        assertEquals(GuidActivity.class, nextStarted());

        GuidActivity guid = Robolectric.buildActivity(GuidActivity.class).setup().get();
        guid.findViewById(R.id.guid_btn_start).performClick();
        assertEquals(LoginActivity.class, nextStarted());
        // Starting from the intro clears isNeedGuid, so later runs skip it.
        assertFalse(SpUtils.getInstance().getBoolean("isNeedGuid", true));
    }
}
