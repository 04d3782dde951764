/*
 * Checks the guide's income screen: its unsettled total, that its two links open the detail and
 * settlement screens, and that an unbound guide is prompted to bind and is left where it is.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MineInCometActivityTest extends AppTest {
    /**
     * Seeded guide phone, shared with the settlement tests.
     */
    static final String GUIDE = "13800000001";

    @Test
    public void showsUnsettledMoneyAndOpensDetailsAndSettle() throws Exception {
        login(GUIDE);
        MineInCometActivity a = open(MineInCometActivity.class);
        // setScale(2) pads the server amount to two places, so an amount of 1000 must read
        // ¥1000.00.
        assertEquals("¥" + server.unsettledMoney(GUIDE).setScale(2), text(a, R.id.tv_unsettledMoney));
        a.findViewById(R.id.tv_income_details).performClick();
        assertEquals(MoneySettleDetailActivity.class, nextStarted());
        a.findViewById(R.id.tv_account).performClick();
        assertEquals(MoneySettleActivity.class, nextStarted());
    }

    @Test
    public void unboundGuideIsAskedToBindAndWeChatIsMissing() throws Exception {
        login("13800000005");
        MineInCometActivity a = open(MineInCometActivity.class);
        assertEquals("¥0.00", text(a, R.id.tv_unsettledMoney));
        a.findViewById(R.id.tv_account).performClick();
        settle();
        assertTrue(ShadowToast.showedToast("结算前，请先绑定微信号"));
        // The bind prompt showed at some point, and the bind failure toast came last.
        assertEquals("绑定失败", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
