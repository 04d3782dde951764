/*
 * Checks the verification status screen that login opens for accounts under review or refused, and
 * shows that the server's later decision changes what the next login shows. Each screen is built
 * from the intent login actually started, so any extras it carries reach the activity as they
 * would in the app.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.ui.activity.content.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GuideVerifyActivityTest extends CertTestBase {

    private static GuideVerifyActivity openedByLogin(String phone) throws Exception {
        login(phone, "abc123");
        // Taking the intent from the application's queue both checks which screen login chose and
        // hands its extras to the built activity.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GuideVerifyActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(GuideVerifyActivity.class, i).setup().get();
    }

    @Test
    public void failedApplicationShowsReasonAndReopensForm() throws Exception {
        GuideVerifyActivity a = openedByLogin("13800000004");
        assertEquals("认证失败", text(a, R.id.guide_verify_tv_head));
        assertEquals("审核失败原因：证件照片不清晰", text(a, R.id.guide_verify_tv_failed));
        tap(a, R.id.guide_verify_btn_recommit);
        assertEquals(GuideMsgCommitActivity.class, nextStarted());
        assertTrue(a.isFinishing());
    }

    @Test
    public void platformDecisionMovesReviewToFailedOrCertified() throws Exception {
        GuideVerifyActivity a = openedByLogin("13800000003");
        assertEquals("认证信息审核中…", text(a, R.id.guide_verify_tv_head));
        assertEquals(View.GONE, a.findViewById(R.id.guide_verify_tv_failed).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.guide_verify_btn_recommit).getVisibility());

        // The screen already open is not looked at again; only a fresh login brings the decision,
        // so the test logs in once more after each change.
        server.decideCertification("13800000003", false, "姓名与证件不符");
        a = openedByLogin("13800000003");
        assertEquals("审核失败原因：姓名与证件不符", text(a, R.id.guide_verify_tv_failed));
        assertEquals(View.VISIBLE, a.findViewById(R.id.guide_verify_btn_recommit).getVisibility());

        server.decideCertification("13800000003", true, null);
        // Once certified, login goes straight to the main screen, so no verify screen is built
        // here.
        login("13800000003", "abc123");
        assertEquals(MainActivity.class, nextStarted());
    }
}
