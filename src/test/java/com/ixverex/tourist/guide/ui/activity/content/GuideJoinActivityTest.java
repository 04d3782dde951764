/*
 * Builds the join screen and checks that it shows only the welcome heading, with the failed-reason
 * text and the recommit button GONE, and that doBack(null) finishes it; a null view is enough for
 * the back action.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GuideJoinActivityTest extends AppTest {

    @Test
    public void showsWelcomeOnlyAndGoesBack() {
        GuideJoinActivity a = Robolectric.buildActivity(GuideJoinActivity.class).setup().get();
        assertEquals("欢迎加入麋鹿向导", ((TextView) a.findViewById(R.id.guide_verify_tv_head)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.guide_verify_tv_failed).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.guide_verify_btn_recommit).getVisibility());
        a.doBack(null);
        assertTrue(a.isFinishing());
    }
}
