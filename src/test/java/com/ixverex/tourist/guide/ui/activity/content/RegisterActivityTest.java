/*
 * Tests sign-up. Requesting an SMS code starts a countdown and disables the button; a wrong code
 * is refused without creating a user, and the right code creates the user with the given password
 * and closes the screen. The form checks phone, password and agreement, and a phone already taken
 * gets no code.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTest {

    /**
     * Fills all four fields and presses complete; the caller reads the outcome from the latest
     * toast.
     */
    static void fill(RegisterActivity a, String phone, String code, String passwd, boolean agree) throws Exception {
        ((EditText) a.findViewById(R.id.register_et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.register_et_verifycode)).setText(code);
        ((EditText) a.findViewById(R.id.register_et_paw)).setText(passwd);
        ((CheckBox) a.findViewById(R.id.register_cb_isread_protocol)).setChecked(agree);
        a.findViewById(R.id.register_btn_complete).performClick();
        settle();
    }

    @Test
    public void registerWithSmsCodeThenWrongCodeIsRefused() throws Exception {
        String phone = "13911112222";
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.register_et_phone)).setText(phone);
        TextView getCode = (TextView) a.findViewById(R.id.register_tv_getcode);
        getCode.performClick();
        settle();
        String code = server.lastSmsCode(phone);
        assertTrue(code.matches("\\d{6}"));
        // The button text turns into a countdown ending in '秒后重新获取'.
        assertTrue(getCode.getText().toString().endsWith("秒后重新获取"));
        assertFalse(getCode.isEnabled());

        // A six-digit code sure to differ from the one sent.
        String wrong = code.equals("000000") ? "111111" : "000000";
        fill(a, phone, wrong, "abc123", true);
        assertEquals("参数不对", ShadowToast.getTextOfLatestToast());
        assertNull(server.user(phone));
        assertFalse(a.isFinishing());

        fill(a, phone, code, "abc123", true);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals("abc123", server.user(phone).passwd);
    }

    @Test
    public void formRulesAndTakenPhone() throws Exception {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // A number not starting with 1 fails the phone check.
        fill(a, "23911112222", "123456", "abc123", true);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // An underscore makes the password invalid, while letters and digits pass.
        fill(a, "13911113333", "123456", "abc_123", true);
        assertEquals("密码格式错误", ShadowToast.getTextOfLatestToast());
        // An unchecked agreement is refused even with valid fields.
        fill(a, "13911113333", "123456", "abc123", false);
        assertEquals("请同意注册条款", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.register_et_phone)).setText("13800000001");
        a.findViewById(R.id.register_tv_getcode).performClick();
        settle();
        assertEquals("手机号已注册", ShadowToast.getTextOfLatestToast());
        // A taken phone gets no SMS code at all.
        assertNull(server.lastSmsCode("13800000001"));
    }
}
