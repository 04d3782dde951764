package com.ixverex.tourist.guide.ui.activity.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.been.LoginEntity;
import com.ixverex.tourist.guide.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MainActivityTest extends AppTest {

    private ActivityController<MainActivity> controller;

    /** Logs in through the server and stores the user as LoginActivity does. */
    public static LoginEntity.DataEntity login(String phone) throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url("http://203.0.113.1:8082/elk-tourist-guide-production/touristGuideUser/login")
                .post(new FormBody.Builder().add("phoneNo", phone).add("passwd", "abc123").build()).build())
                .execute().body().string();
        LoginEntity.DataEntity user = new Gson().fromJson(body, LoginEntity.class).data;
        SpUtils.getInstance().setDataBeen(user);
        SpUtils.getInstance().putBoolean("isLogined", true);
        return user;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private MainActivity main(String phone) throws Exception {
        login(phone);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller.get();
    }

    @After
    public void destroy() {
        if (controller != null) controller.destroy();
    }

    @Test
    public void tilesOpenTheirScreensDrawerTogglesAndBackTwiceLeaves() throws Exception {
        MainActivity main = main("13800000001");
        int[] tiles = {R.id.guide_rl_order, R.id.guide_rl_scenic, R.id.guide_rl_travels, R.id.guide_rl_money,
                R.id.guide_rl_guide, R.id.guide_rl_help};
        Class<?>[] screens = {ManageOrderActivity.class, ManageScenicActivity.class, ManageTravelsActivity.class,
                MineInCometActivity.class, ManageGuideMsgActivity.class, ManageHelpActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertEquals(screens[i], nextStarted());
        }
        Toolbar bar = (Toolbar) main.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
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
        main("13800000005");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, server.user("13800000005").status);
    }

    @Test
    public void menuHeaderShowsTheGuideFromTheServer() throws Exception {
        MainActivity main = main("13800000001");
        assertEquals("李向导", text(main, R.id.menu_tv_name));
        assertEquals("128", text(main, R.id.menu_tv_preview_count));
        assertEquals("36", text(main, R.id.menu_tv_good_count));
        assertEquals("10", text(main, R.id.menu_tv_comment_count));
        assertEquals("已认证", text(main, R.id.menu_tv_verify));
        assertEquals("正在服务中", text(main, R.id.menu_tv_service_status));
    }

    @Test
    public void serviceStateFlipsOnlineAndOfflineAfterConfirming() throws Exception {
        MainActivity main = main("13800000001");
        String[] shown = {"服务已下线", "正在服务中"};
        for (int i = 0; i < 2; i++) {
            main.findViewById(R.id.menu_ll_service_state).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            assertEquals(shown[i], text(main, R.id.menu_tv_service_status));
            assertEquals(6 - i, server.user("13800000001").status);
            assertEquals(6 - i, SpUtils.getInstance().getDataBeen().status);
        }
    }

    @Test
    public void serviceStateIsLockedBeforeTheGuideIsActive() throws Exception {
        MainActivity main = main("13800000003");
        ShadowDialog.reset();
        main.findViewById(R.id.menu_ll_service_state).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("认证中", text(main, R.id.menu_tv_service_status));
    }

    @Test
    public void clearCacheEmptiesCacheAndFilesFolders() throws Exception {
        File cache = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "a");
        File files = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "b");
        new FileOutputStream(cache).write(new byte[3072]);
        new FileOutputStream(files).write(new byte[1024]);
        MainActivity main = main("13800000001");
        assertEquals("4.00KB", text(main, R.id.menu_tv_cache_size));
        main.findViewById(R.id.menu_ll_clear_cache).performClick();
        assertEquals("0.00KB", text(main, R.id.menu_tv_cache_size));
        assertFalse(cache.exists() || files.exists());
    }
}
