/*
 * Checks that the certification info screen shows the server's record for the account, including a
 * certificate verdict set just before opening, and that its career and guide certificate rows open
 * the matching edit screens.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import static org.junit.Assert.assertEquals;

import com.ixverex.tourist.guide.R;

import org.junit.Test;

public class MsgVerifyActivityTest extends CertTestBase {

    @Test
    public void showsCertificationInfoAsServerHoldsItAndLeadsToEditing() throws Exception {
        login("13800000001", "abc123");
        server.decideCertificate("13800000001", false, "导游证已过期");
        MsgVerifyActivity a = open(MsgVerifyActivity.class);
        // Six field texts, each followed by one space, are joined so a single assertion compares
        // them in order.
        String shown = "";
        for (int id : new int[]{R.id.msg_verify_tv_fullName, R.id.msg_verify_tv_cardType, R.id.msg_verify_tv_phone,
                R.id.msg_verify_tv_cardNo, R.id.msg_verify_tv_work, R.id.msg_verify_tv_verifyState})
            shown += text(a, id) + " ";
        assertEquals("李向导 身份证 13800000001 450300199001011234 导游 认证失败 ", shown);
        tap(a, R.id.msg_verify_ll_career);
        assertEquals(CareerModifyActivity.class, nextStarted());
        tap(a, R.id.msg_verify_ll_guide_certificate);
        assertEquals(CertificateModifyActivity.class, nextStarted());
    }
}
