/*
 * Checks the wallet screen's total, monthly and unsettled income against figures derived from the
 * server's orders. The test also checks that the settle and settle-detail rows open their screens.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import static com.ixverex.tourist.guide.ui.activity.content.MineInCometActivityTest.GUIDE;
import static org.junit.Assert.assertEquals;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;

import org.junit.Test;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import server.GuideServer;

public class ManageWalletActivityTest extends AppTest {

    @Test
    public void showsTotalMonthAndUnsettledIncome() throws Exception {
        // o09 is set to status 13 before the sums are taken. o10's account time is moved to
        // January 2017, so it adds to the total but not to this month's figure, unless the test
        // runs in that month.
        server.setOrderStatus("o09", 13);
        server.order("o10").accountTime = "2017-01-02 10:00:00";
        BigDecimal total = BigDecimal.ZERO, month = BigDecimal.ZERO;
        String ym = new SimpleDateFormat("yyyy-MM").format(new Date());
        for (String id : new String[]{"o09", "o10", "o11", "o12", "o13"}) {
            GuideServer.Order o = server.order(id);
            // Each order adds setMealPrice times days. Only orders whose accountTime starts with
            // the current yyyy-MM also add to the month figure.
            BigDecimal money = BigDecimal.valueOf(o.setMealPrice * o.days);
            total = total.add(money);
            if (o.accountTime.startsWith(ym)) month = month.add(money);
        }
        login(GUIDE);
        ManageWalletActivity a = open(ManageWalletActivity.class);
        assertEquals("¥" + total, text(a, R.id.wallet_tv_totalIncome));
        assertEquals("¥" + month, text(a, R.id.wallet_tv_monthIncome));
        // The unsettled figure is compared with the server's own value for the guide, not derived
        // here.
        assertEquals("¥" + server.unsettledMoney(GUIDE), text(a, R.id.wallet_tv_unsettledMoney));
        a.findViewById(R.id.wallet_rl_settle).performClick();
        assertEquals(MoneySettleActivity.class, nextStarted());
        a.findViewById(R.id.wallet_rl_settle_detail).performClick();
        assertEquals(MoneySettleDetailActivity.class, nextStarted());
    }
}
