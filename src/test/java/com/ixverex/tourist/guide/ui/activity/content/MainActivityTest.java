/*
 * Exercises the main screen after a login made over HTTP, so SpUtils already holds the user when
 * MainActivity is created. The controller is kept in a field so that @After can destroy the
 * activity unless a test already has. The tests cover tile and menu navigation, the triple back
 * press, activating a certified guide, the menu header taken from the server, toggling the service
 * state, clearing the cache, and a menu reply that arrives after the screen is gone.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.ui.activity.menu.*;
import com.ixverex.tourist.guide.ui.fragment.MyMenuFragment;
import com.ixverex.tourist.guide.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class MainActivityTest extends AppTest {

    /**
     * Some tests destroy the activity themselves, so destroy() checks isDestroyed() first to avoid
     * destroying it twice.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity main(String phone) throws Exception {
        login(phone);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller.get();
    }

    /**
     * This presses the positive button of the latest dialog, then settles so the resulting request
     * and its callback complete.
     */
    private static void confirm() throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    @After
    public void destroy() {
        if (!controller.get().isDestroyed()) controller.destroy();
    }

    @Test
    public void tilesAndMenuOpenTheirScreensAndBackTwiceLeaves() throws Exception {
        MainActivity main = main("13800000001");
        int[] ids = {R.id.guide_rl_order, R.id.guide_rl_scenic, R.id.guide_rl_travels, R.id.guide_rl_money,
                R.id.guide_rl_guide, R.id.guide_rl_help, R.id.menu_riv_pic, R.id.menu_ll_tourist_comment,
                R.id.menu_ll_about_us};
        Class<?>[] screens = {ManageOrderActivity.class, ManageScenicActivity.class, ManageTravelsActivity.class,
                MineInCometActivity.class, ManageGuideMsgActivity.class, ManageHelpActivity.class,
                UserMsgActivity.class, TouristCommentActivity.class, MineAboutUsActvity.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            // Idling the main looper runs ButterKnife's re-enabling post; without it, the next
            // tile's click would be ignored.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i], nextStarted());
        }
        Toolbar bar = (Toolbar) main.findViewById(R.id.toolbar);
        // This clicks every ImageButton child of the toolbar before the back presses.
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        // The first back press shows no toast, the second shows the exit prompt but does not
        // finish, and only the third finishes.
        main.onBackPressed();
        assertNull(ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertEquals("再按一次,退出麋鹿向导", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void certifiedGuideConfirmsTheActivationDialog() throws Exception {
        // For this certified guide, opening the screen shows the activation dialog, and confirming
        // it sets the server status to 4.
        main("13800000005");
        confirm();
        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, server.user("13800000005").status);
    }

    @Test
    public void menuHeaderShowsTheGuideFromTheServer() throws Exception {
        MainActivity m = main("13800000001");
        int[] ids = {R.id.menu_tv_name, R.id.menu_tv_preview_count, R.id.menu_tv_good_count,
                R.id.menu_tv_comment_count, R.id.menu_tv_verify, R.id.menu_tv_service_status};
        String[] shown = {"李向导", "128", "36", "10", "已认证", "正在服务中"};
        for (int i = 0; i < ids.length; i++) assertEquals(shown[i], text(m, ids[i]));
        // The avatar has been loaded by Glide when its drawable is a GlideDrawable.
        assertTrue(((ImageView) m.findViewById(R.id.menu_riv_pic)).getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void serviceStateFlipsAfterConfirmingOnlyWhenActive() throws Exception {
        MainActivity main = main("13800000001");
        // The guide starts in service: the first confirmation sets status 6 and the offline text,
        // and the second sets status 5 back. The server and SpUtils must agree after each step.
        for (int status = 6; status >= 5; status--) {
            main.findViewById(R.id.menu_ll_service_state).performClick();
            confirm();
            assertEquals(status == 6 ? "服务已下线" : "正在服务中", text(main, R.id.menu_tv_service_status));
            assertEquals(status, server.user("13800000001").status);
            assertEquals(status, SpUtils.getInstance().getDataBeen().status);
        }
        controller.destroy();
        main = main("13800000003");
        // Resetting the dialogs means a null latest dialog proves this guide's tap opened none.
        ShadowDialog.reset();
        main.findViewById(R.id.menu_ll_service_state).performClick();
        settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void clearCacheEmptiesCacheAndFilesFolders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Each file is 1 << 20 = 1,048,576 bytes, so the two together are 2 MiB and are shown as
        // "2.00MB"; after clearing, the size reads "0.00KB".
        File cache = new File(app.getCacheDir(), "a"), files = new File(app.getFilesDir(), "b");
        new FileOutputStream(cache).write(new byte[1 << 20]);
        new FileOutputStream(files).write(new byte[1 << 20]);
        MainActivity main = main("13800000001");
        assertEquals("2.00MB", text(main, R.id.menu_tv_cache_size));
        main.findViewById(R.id.menu_ll_clear_cache).performClick();
        assertEquals("0.00KB", text(main, R.id.menu_tv_cache_size));
        assertFalse(cache.exists() || files.exists());
    }

    @Test
    public void menuReplyAfterLeavingIsDropped() throws Exception {
        MainActivity main = main("13800000001");
        ((MyMenuFragment) main.getSupportFragmentManager().findFragmentById(R.id.id_container_menu)).onOpenMenu();
        controller.destroy();
        settle();
    }
}
