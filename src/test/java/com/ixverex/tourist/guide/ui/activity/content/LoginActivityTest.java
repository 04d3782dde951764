package com.ixverex.tourist.guide.ui.activity.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.ui.activity.menu.GuideMsgCommitActivity;
import com.ixverex.tourist.guide.ui.activity.menu.GuideVerifyActivity;
import com.ixverex.tourist.guide.utils.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void loginStoresUserAndOpensMain() throws Exception {
        SpUtils.getInstance().putBoolean("isLogined", false);
        LoginActivity a = login("13800000001", "abc123");
        assertEquals(MainActivity.class, nextStarted());
        assertTrue(a.isFinishing());
        assertTrue(SpUtils.getInstance().getBoolean("isLogined", false));
        assertEquals(server.user("13800000001").token, SpUtils.getInstance().getDataBeen().token);
    }

    @Test
    public void fieldsAreCheckedBeforeAnyCall() throws Exception {
        login("", "abc123");
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        login("13800000001", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        login("1380000000", "abc123");
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        login("13800000001", "abc12");
        assertEquals("请输入6~15位密码", ShadowToast.getTextOfLatestToast());
        assertNull(server.user("13800000001").token);
    }

    @Test
    public void wrongPasswordAndUnknownPhoneAreRefused() throws Exception {
        login("13800000005", "abc1234");
        assertEquals("手机号码或密码错误", ShadowToast.getTextOfLatestToast());
        login("13912345678", "abc123");
        assertEquals("手机号未注册", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertNull(server.user("13800000005").token);
    }

    @Test
    public void uncertifiedGuideIsAskedToVerifyAndPendingOrFailedOnesSeeTheirState() throws Exception {
        login("13800000002", "abc123");
        assertNull(nextStarted());
        assertEquals(0, SpUtils.getInstance().getDataBeen().status);
        ShadowDialog.getLatestDialog().findViewById(R.id.verify_btn_go).performClick();
        Intent commit = started();
        assertEquals(GuideMsgCommitActivity.class.getName(), commit.getComponent().getClassName());
        assertEquals("13800000002", commit.getStringExtra("phoneNo"));

        login("13800000003", "abc123");
        assertEquals(GuideVerifyActivity.class, nextStarted());
        server.decideCertification("13800000003", false, "照片不清晰");
        login("13800000003", "abc123");
        assertEquals("照片不清晰", started().getStringExtra("login_failed_reason"));
    }
}
