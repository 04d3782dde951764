/*
 * Checks that the income detail list fills its first page from the server and loads more rows when
 * scrolled to its end.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import static com.ixverex.tourist.guide.ui.activity.content.MineInCometActivityTest.GUIDE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;

import org.junit.Test;

public class MoneySettleDetailActivityTest extends AppTest {

    @Test
    public void listsIncomeRowsPageByPage() throws Exception {
        // Sets the nine seeded orders o01 to o09 to status 13 before opening, so the guide has
        // enough rows to page.
        for (int i = 1; i <= 9; i++) server.setOrderStatus("o0" + i, 13);
        login(GUIDE);
        RecyclerView list = (RecyclerView) open(MoneySettleDetailActivity.class).findViewById(R.id.settle_detail_recyclerview);
        assertEquals(11, list.getAdapter().getItemCount());
        TextView money = (TextView) list.getChildAt(0).findViewById(R.id.tv_money_num);
        // An income row reads ' + ' and a whole amount with '.0', as in ' + 450.0元'.
        assertTrue(money.getText().toString().matches(" \\+ [1-9]\\d*\\.0元"));
        assertEquals("预订了我的向导服务", ((TextView) list.getChildAt(0).findViewById(R.id.tv_business_describe)).getText().toString());
        list.scrollToPosition(10);
        settle();
        // Scrolling to the last row fetches the next page, growing 11 rows to 13.
        assertEquals(13, list.getAdapter().getItemCount());
    }
}
