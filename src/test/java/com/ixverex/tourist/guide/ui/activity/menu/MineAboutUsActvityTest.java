package com.ixverex.tourist.guide.ui.activity.menu;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.ViewGroup;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.ui.activity.content.ProtocolActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MineAboutUsActvityTest extends AppTest {

    /** Opens the page and leaves it by the back arrow of its title bar. */
    static Activity openAndGoBack(Class<? extends Activity> page) {
        Activity a = Robolectric.setupActivity(page);
        ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(a.isFinishing());
        return a;
    }

    @Test
    public void rowsOpenAboutUsAndAgreementVersionRowHasNoUpdate() {
        Activity a = openAndGoBack(MineAboutUsActvity.class);
        a.findViewById(R.id.mine_aboutus_rl_aboutus).performClick();
        assertEquals(AboutUsActivity.class, nextStarted());
        a.findViewById(R.id.mine_aboutus_rl_protocol).performClick();
        assertEquals(AboutUsProtocolActivity.class, nextStarted());
        a.findViewById(R.id.mine_aboutus_rl_version).performClick();
        assertEquals("暂无更新", ShadowToast.getTextOfLatestToast());
        openAndGoBack(AboutUsActivity.class);
        openAndGoBack(AboutUsProtocolActivity.class);
        openAndGoBack(ProtocolActivity.class);
    }
}
