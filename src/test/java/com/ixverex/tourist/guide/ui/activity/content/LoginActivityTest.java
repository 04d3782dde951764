/*
 * Covers login through the screen, with a fresh LoginActivity for each attempt built by
 * AppTest.login(phone, passwd). Tests check local field validation, refusals from the server, the
 * routing that depends on a guide's certification state, and both WeChat paths. The WeChat tests
 * either feed WXEntryActivity a response whose token exchange fails, or hand WXLogin a ready
 * AuthResult. That second answer leads through phone binding with an SMS code and then to setting
 * a password.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.been.wechat.AuthResult;
import com.ixverex.tourist.guide.ui.activity.menu.GuideMsgCommitActivity;
import com.ixverex.tourist.guide.ui.activity.menu.GuideVerifyActivity;
import com.ixverex.tourist.guide.utils.SpUtils;
import com.ixverex.tourist.guide.wxapi.WXEntryActivity;
import com.ixverex.tourist.guide.wxapi.WXLogin;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class LoginActivityTest extends AppTest {

    /**
     * Unlike nextStarted(), this returns the whole intent so its extras can be read; each call
     * consumes one started activity.
     */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void loginStoresUserAndOpensMain() throws Exception {
        // Clearing the flag first means the assertion below can only pass if this login set it.
        SpUtils.getInstance().putBoolean("isLogined", false);
        LoginActivity a = login("13800000001", "abc123");
        assertEquals(MainActivity.class, nextStarted());
        assertTrue(a.isFinishing());
        assertTrue(SpUtils.getInstance().getBoolean("isLogined", false));
        assertEquals(server.user("13800000001").token, SpUtils.getInstance().getDataBeen().token);
    }

    @Test
    public void fieldsAreCheckedBeforeAnyCall() throws Exception {
        // Each of these four attempts fails a local check; the null token at the end shows that
        // none of them reached the server.
        login("", "abc123");
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        login("13800000001", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // Ten digits, one short of the required eleven.
        login("1380000000", "abc123");
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        // Five characters, one below the six-character minimum.
        login("13800000001", "abc12");
        assertEquals("请输入6~15位密码", ShadowToast.getTextOfLatestToast());
        assertNull(server.user("13800000001").token);
    }

    @Test
    public void wrongPasswordAndUnknownPhoneAreRefused() throws Exception {
        // An existing phone with a wrong password, then a phone the server does not know; the two
        // attempts produce different toasts.
        login("13800000005", "abc1234");
        assertEquals("手机号码或密码错误", ShadowToast.getTextOfLatestToast());
        login("13912345678", "abc123");
        assertEquals("手机号未注册", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertNull(server.user("13800000005").token);
    }

    @Test
    public void uncertifiedGuideIsAskedToVerifyAndPendingOrFailedOnesSeeTheirState() throws Exception {
        // This guide has status 0, so no screen is started and a dialog offers verification
        // instead.
        login("13800000002", "abc123");
        assertNull(nextStarted());
        assertEquals(0, SpUtils.getInstance().getDataBeen().status);
        ShadowDialog.getLatestDialog().findViewById(R.id.verify_btn_go).performClick();
        Intent commit = started();
        assertEquals(GuideMsgCommitActivity.class.getName(), commit.getComponent().getClassName());
        // The verification screen receives the phone number as the "phoneNo" extra.
        assertEquals("13800000002", commit.getStringExtra("phoneNo"));

        // This guide's certification is pending, so login opens GuideVerifyActivity; after the
        // server rejects the certification, the next login passes the rejection reason as
        // "login_failed_reason".
        login("13800000003", "abc123");
        assertEquals(GuideVerifyActivity.class, nextStarted());
        server.decideCertification("13800000003", false, "照片不清晰");
        login("13800000003", "abc123");
        assertEquals("照片不清晰", started().getStringExtra("login_failed_reason"));
    }

    @Test
    public void aFailedWeChatTokenExchangeEndsTheLoginAsAnError() throws Exception {
        LoginActivity a = open(LoginActivity.class);
        // The click starts a WeChat login in WXLogin, which the response below has to match.
        a.findViewById(R.id.login_from_wexin).performClick();
        // Clearing toasts lets settleUntil wait for the toast produced by the response rather than
        // an older one.
        ShadowToast.reset();
        // the stand-in WeChat sends nothing: give the pending login the state WeChat would echo
        Field state = WXLogin.class.getDeclaredField("mState");
        state.setAccessible(true);
        state.set(WXLogin.getInstance(), "s1");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = "s1";
        resp.code = "c1";
        // the token exchange goes to a proxy that refuses it
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        try {
            Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
            // This waits for a toast for at most ten seconds.
            settleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
        assertEquals("绑定失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatAnswerLeadsToBindingAPhoneThenSettingAPassword() throws Exception {
        LoginActivity a = open(LoginActivity.class);
        a.findViewById(R.id.login_from_wexin).performClick();
        // The click by itself already ends in the failure toast; after that, the test passes
        // WXLogin a token answer directly, which skips the exchange.
        assertEquals("绑定失败", ShadowToast.getTextOfLatestToast());
        AuthResult answer = new AuthResult();
        answer.setAccess_token("wx-access-new");
        answer.setOpenid("wx-open-new");
        answer.setUnionid("wx-union-new");
        WXLogin.getInstance().onResp(answer);
        settle();
        Intent bind = started();
        // An open id the server does not know leads to GetPhoneNumActivity, which receives the
        // open id, union id and access token as extras.
        assertEquals(GetPhoneNumActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx-open-new", bind.getStringExtra(GetPhoneNumActivity.KEY_WECHAT_OPEN_ID));
        assertEquals("wx-union-new", bind.getStringExtra(GetPhoneNumActivity.KEY_WECHAT_UNION_ID));
        assertEquals("wx-access-new", bind.getStringExtra(GetPhoneNumActivity.KEY_ACCESS_TOKEN));

        String phone = "13933334444";
        GetPhoneNumActivity b = Robolectric.buildActivity(GetPhoneNumActivity.class, bind).setup().get();
        ((EditText) b.findViewById(R.id.et_phone_num)).setText(phone);
        b.findViewById(R.id.tv_get_code).performClick();
        settle();
        String code = server.lastSmsCode(phone);
        ((EditText) b.findViewById(R.id.et_verify_code)).setText(code.equals("000000") ? "111111" : "000000");
        b.findViewById(R.id.bt_next).performClick();
        settle();
        assertNull(server.user(phone));
        ((EditText) b.findViewById(R.id.et_verify_code)).setText(code);
        b.findViewById(R.id.bt_next).performClick();
        settle();
        // With the right code, the server creates the user for this phone and binds the WeChat
        // open id to it.
        assertEquals("wx-open-new", server.user(phone).weChatOpenId);
        Intent password = started();
        assertEquals(GetPassWordActivity.class.getName(), password.getComponent().getClassName());

        GetPassWordActivity c = Robolectric.buildActivity(GetPassWordActivity.class, password).setup().get();
        ((EditText) c.findViewById(R.id.et_password_num)).setText("abc456");
        c.findViewById(R.id.bt_ok).performClick();
        settle();
        // The password set on the last screen is stored, and a login with it succeeds and stores
        // the server's token.
        assertEquals("abc456", server.user(phone).passwd);
        login(phone, "abc456");
        assertEquals(server.user(phone).token, SpUtils.getInstance().getDataBeen().token);
    }
}
