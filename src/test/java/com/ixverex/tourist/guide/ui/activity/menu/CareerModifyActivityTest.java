/*
 * Checks that the occupation editor enables commit only while it has text, stores the new
 * occupation on the server, and that an info screen already open shows it after resuming.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.ixverex.tourist.guide.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CareerModifyActivityTest extends CertTestBase {

    @Test
    public void newOccupationIsStoredAndShownOnInfoScreen() throws Exception {
        login("13800000005", "abc123");
        // The info screen is opened first and kept, to check that it refreshes on resume.
        ActivityController<MsgVerifyActivity> info = Robolectric.buildActivity(MsgVerifyActivity.class).setup();
        CareerModifyActivity a = Robolectric.buildActivity(CareerModifyActivity.class).setup().get();
        View commit = a.findViewById(R.id.career_tv_commit);
        TextView post = (TextView) a.findViewById(R.id.career_et_modify);
        // Commit is off while the field is empty and follows every text change.
        assertFalse(commit.isEnabled());
        post.setText("摄影师");
        assertTrue(commit.isEnabled());
        post.setText("");
        assertFalse(commit.isEnabled());
        post.setText("摄影师");
        // click() gives the toast text; success also finishes the screen.
        assertEquals("修改成功", click(a, R.id.career_tv_commit));
        assertTrue(a.isFinishing());
        assertEquals("摄影师", server.user("13800000005").post);

        // Pausing and resuming the info screen reloads the occupation.
        info.pause().resume();
        settle();
        assertEquals("摄影师", text(info.get(), R.id.msg_verify_tv_work));
    }
}
