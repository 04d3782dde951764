package com.ixverex.tourist.guide.ui.activity.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends AppTest {

    @Test
    public void firstRunLeadsThroughIntroPagesToLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.splash_tv_jump).performClick();
        assertEquals(GuidActivity.class, nextStarted());

        GuidActivity guid = Robolectric.buildActivity(GuidActivity.class).setup().get();
        guid.findViewById(R.id.guid_btn_start).performClick();
        assertEquals(LoginActivity.class, nextStarted());
        assertFalse(SpUtils.getInstance().getBoolean("isNeedGuid", true));
    }
}
