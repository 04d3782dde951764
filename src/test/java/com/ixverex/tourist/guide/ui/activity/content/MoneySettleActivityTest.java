/*
 * Exercises the settlement screen against the test server. A valid settlement confirmed by SMS
 * code lowers the unsettled total and shows as a minus row in the detail list. Bad amounts, too
 * large an amount and a wrong code leave the total alone, and unbinding the account blocks
 * settling. One test checks that the screen joins and leaves the app's activity list with its
 * lifecycle.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import static com.ixverex.tourist.guide.ui.activity.content.MineInCometActivityTest.GUIDE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.application.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

public class MoneySettleActivityTest extends AppTest {

    /**
     * Fills amount and code, submits, and returns the latest toast as the outcome.
     */
    static String submit(MoneySettleActivity a, String money, String code) throws Exception {
        ((EditText) a.findViewById(R.id.go_settle_tv_settle_money)).setText(money);
        ((EditText) a.findViewById(R.id.go_settle_et_code)).setText(code);
        a.findViewById(R.id.go_settle_btn_commit).performClick();
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void settleToWeChatLowersUnsettledMoney() throws Exception {
        login(GUIDE);
        BigDecimal before = server.unsettledMoney(GUIDE);
        MoneySettleActivity a = open(MoneySettleActivity.class);
        assertEquals("已绑定", text(a, R.id.go_settle_tv_wechat_status));
        assertEquals(before + "元", text(a, R.id.go_settle_tv_money));
        // The phone shows masked, with the middle digits as stars.
        assertEquals("138*****001", text(a, R.id.go_settle_tv_phone));
        a.findViewById(R.id.go_settle_tv_get_code).performClick();
        settle();
        // After a code is requested the button stays disabled.
        assertFalse(a.findViewById(R.id.go_settle_tv_get_code).isEnabled());
        // The code comes from the server's record of the last SMS to this phone.
        assertEquals("结算成功", submit(a, "100.5", server.lastSmsCode(GUIDE)));
        assertTrue(a.isFinishing());
        // BigDecimal equals compares scale too, so the total must match exactly: 1000.00 minus
        // 100.5 is 899.50.
        assertEquals(before.subtract(new BigDecimal("100.5")), server.unsettledMoney(GUIDE));
        assertEquals(server.unsettledMoney(GUIDE) + "元", text(open(MoneySettleActivity.class), R.id.go_settle_tv_money));

        RecyclerView list = (RecyclerView) open(MoneySettleDetailActivity.class).findViewById(R.id.settle_detail_recyclerview);
        View row = list.getChildAt(0);
        // The settlement is the first row, as a minus amount.
        assertEquals(" - 100.5元", ((TextView) row.findViewById(R.id.tv_money_num)).getText().toString());
        assertEquals("结算到微信钱包", ((TextView) row.findViewById(R.id.tv_business_describe)).getText().toString());
    }

    @Test
    public void closedScreenLeavesTheActivityList() throws Exception {
        login(GUIDE);
        // Built by hand to keep the controller, so the test can destroy it.
        ActivityController<MoneySettleActivity> c = Robolectric.buildActivity(MoneySettleActivity.class).setup();
        settle();
        assertTrue(BaseApplication.activities.contains(c.get()));
        c.destroy();
        assertFalse(BaseApplication.activities.contains(c.get()));
    }

    @Test
    public void refusedSettlementsKeepTheMoney() throws Exception {
        login(GUIDE);
        BigDecimal before = server.unsettledMoney(GUIDE);
        MoneySettleActivity a = open(MoneySettleActivity.class);
        a.findViewById(R.id.go_settle_tv_get_code).performClick();
        settle();
        String code = server.lastSmsCode(GUIDE);
        // Each fails the amount format: empty, leading zero, three decimals, no integer part; the
        // amount is the assertion message.
        for (String money : new String[]{"", "01", "1.234", ".5"})
            assertEquals(money, "请输入纯数字或两位小数的结算金额", submit(a, money, code));
        // One cent over the unsettled total is refused.
        assertEquals("结算金额不能大于未结算金额", submit(a, before.add(new BigDecimal("0.01")).toString(), code));
        // A code with an extra digit is refused with the server's parameter error.
        assertEquals("参数不对", submit(a, "1", code + "9"));
        assertFalse(a.isFinishing());
        assertEquals(before, server.unsettledMoney(GUIDE));
    }

    @Test
    public void unbindingWeChatBlocksSettlement() throws Exception {
        String phone = "13800000005";
        // This seeded guide has no binding; giving the server user an open id makes the screen
        // show it as bound.
        server.user(phone).weChatOpenId = "wx-open-g5";
        login(phone);
        MoneySettleActivity a = open(MoneySettleActivity.class);
        assertEquals("已绑定", text(a, R.id.go_settle_tv_wechat_status));
        // With a binding present, this row unbinds it on the server.
        a.findViewById(R.id.wallet_rl_settle).performClick();
        settle();
        assertNull(server.user(phone).weChatOpenId);
        assertEquals("未绑定", text(a, R.id.go_settle_tv_wechat_status));
        assertEquals("请绑定微信", submit(a, "1", "123456"));
        a.findViewById(R.id.wallet_rl_settle).performClick();
        // Once unbound, the same row starts binding instead, shown only as a toast.
        assertEquals("发起绑定微信。。。", ShadowToast.getTextOfLatestToast());
    }
}
