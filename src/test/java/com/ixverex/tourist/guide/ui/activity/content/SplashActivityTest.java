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

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

public class SplashActivityTest extends AppTest {

    @Before
    public void firstRun() {
        SpUtils.getInstance().putBoolean("isNeedGuid", true);
        SpUtils.getInstance().putBoolean("isLogined", false);
    }

    private static void skip() {
        Robolectric.buildActivity(SplashActivity.class).setup().get().findViewById(R.id.splash_tv_jump).performClick();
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
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());
    }

    @Test
    public void startupImageIsDownloadedAndShownNextTimeAndSplashJumpsByItself() throws Exception {
        SpUtils.getInstance().putBoolean("isNeedGuid", false);
        SpUtils.getInstance().putString("createTime", null);
        SpUtils.getInstance().putBoolean(SplashActivity.HAS_SPLASH, false);
        new File("/sdcard/Android/data/com.ixverex.tourist.guide/files/spflash.png").delete();
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle();
        settleUntil(() -> SpUtils.getInstance().getBoolean(SplashActivity.HAS_SPLASH, false));
        File img = new File(SpUtils.getInstance().getString(SplashActivity.SPLASH_IMG, ""));
        assertTrue(SpUtils.getInstance().getBoolean(SplashActivity.HAS_SPLASH, false));
        assertTrue(img.length() > 0);
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class, nextStarted());

        SplashActivity next = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageView photo = (ImageView) next.findViewById(R.id.image_photo);
        settle();
        settleUntil(() -> photo.getDrawable() instanceof GlideBitmapDrawable);
        next.findViewById(R.id.splash_tv_jump).performClick();
        assertTrue(photo.getDrawable() instanceof GlideBitmapDrawable);
    }

    @Test
    public void firstRunLeadsThroughIntroPagesToLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.splash_tv_jump).performClick();
        assertEquals(GuidActivity.class, nextStarted());

        GuidActivity guid = Robolectric.buildActivity(GuidActivity.class).setup().get();
        guid.findViewById(R.id.guid_btn_start).performClick();
        assertEquals(LoginActivity.class, nextStarted());
        assertFalse(SpUtils.getInstance().getBoolean("isNeedGuid", true));
    }
}
