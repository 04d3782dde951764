/*
 * Drives the password reset screen against GuideServer: open() fills the phone field and asks for
 * an SMS code, then submit() enters that code and a new password and presses the modify button.
 * Both helpers end with settle(), so the server reply and its main-thread callback have run before
 * anything is asserted. The first test resets the password while logged out and checks the login
 * result afterwards. The second takes the phone from the user stored in SpUtils and shows that a
 * wrong code leaves the server's password unchanged.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.been.LoginEntity;
import com.ixverex.tourist.guide.ui.activity.menu.GuideVerifyActivity;
import com.ixverex.tourist.guide.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ForgetPawActivityTest extends AppTest {

    /**
     * The phone may be empty when the screen takes the number from the stored user, as the second
     * test does.
     */
    static ForgetPawActivity open(Intent intent, String phone) throws Exception {
        ForgetPawActivity a = Robolectric.buildActivity(ForgetPawActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.forgetpaw_et_phone)).setText(phone);
        a.findViewById(R.id.forgetpaw_tv_giveverify).performClick();
        settle();
        return a;
    }

    static void submit(ForgetPawActivity a, String code, String passwd) throws Exception {
        ((EditText) a.findViewById(R.id.forgetpaw_et_verify)).setText(code);
        ((EditText) a.findViewById(R.id.forgetpaw_et_paw)).setText(passwd);
        a.findViewById(R.id.forgetpaw_btn_motify).performClick();
        settle();
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() throws Exception {
        // A "type" extra of 1 selects the title asserted below; the second test omits it and gets
        // the other title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPawActivity.class).putExtra("type", 1);
        ForgetPawActivity a = open(intent, "13800000004");
        assertEquals("忘记密码", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.forgetpaw_tv_giveverify)).getText().toString().endsWith("秒后重新获取"));
        // server.lastSmsCode returns the code the server sent to this phone, so the genuine code
        // is entered.
        submit(a, server.lastSmsCode("13800000004"), "newPass1");
        assertEquals("修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, nextStarted());

        // The old password is now refused, and the new one leads to GuideVerifyActivity, which is
        // where this account lands after login.
        login("13800000004", "abc123");
        assertEquals("手机号码或密码错误", ShadowToast.getTextOfLatestToast());
        login("13800000004", "newPass1");
        assertEquals(GuideVerifyActivity.class, nextStarted());
    }

    @Test
    public void loggedInGuideChangesPasswordOfStoredPhoneAndWrongCodeIsRefused() throws Exception {
        // DataEntity is an inner class, so it needs a LoginEntity instance; only phoneNo is set,
        // and the SMS code still reaches that phone although the field passed below is empty.
        LoginEntity.DataEntity user = new LoginEntity().new DataEntity();
        user.phoneNo = "13800000005";
        SpUtils.getInstance().setDataBeen(user);
        ForgetPawActivity a = open(new Intent(RuntimeEnvironment.getApplication(), ForgetPawActivity.class), "");
        assertEquals("修改密码", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        String code = server.lastSmsCode("13800000005");
        // This picks a code that cannot match the real one: "000000", or "111111" when the real
        // code happens to be "000000".
        submit(a, code.equals("000000") ? "111111" : "000000", "newPass2");
        assertEquals("参数不对", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The refused attempt leaves the password at "abc123", the value every account starts
        // with.
        assertEquals("abc123", server.user("13800000005").passwd);

        submit(a, code, "newPass2");
        assertTrue(a.isFinishing());
        assertEquals("newPass2", server.user("13800000005").passwd);
    }
}
