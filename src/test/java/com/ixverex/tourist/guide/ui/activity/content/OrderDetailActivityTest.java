/*
 * Opens the order detail screen for seeded order o05, checks each field against the tourist and
 * order data, then checks that the call row dials the tourist's number.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OrderDetailActivityTest extends AppTest {

    @Test
    public void showsTheOrderAndCallsTheTourist() throws Exception {
        login("13800000001");
        // The order is picked by the orderInfoId extra.
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderInfoId", "o05")).setup().get();
        settle();
        assertEquals("杨洋", text(a, R.id.order_detail_tv_name));
        assertEquals("13900000005", text(a, R.id.order_detail_tv_phone));
        assertEquals("yangyang", text(a, R.id.order_detail_tv_weixin));
        assertEquals("10005", text(a, R.id.order_detail_tv_qq));
        // The outing date is compared with the server's own value for the order.
        assertEquals(server.order("o05").travelTime, text(a, R.id.order_detail_tv_outDate));
        assertEquals("1", text(a, R.id.order_detail_tv_days));
        assertEquals("3人", text(a, R.id.order_detail_tv_peopleNum));
        assertEquals("带车服务", text(a, R.id.order_detail_tv_setMeal));
        assertEquals("需要接站", text(a, R.id.order_detail_tv_remarks));
        assertEquals("450元/天", text(a, R.id.order_detail_tv_price));
        // One day at 450 per day gives a total of 450.
        assertEquals("450元", text(a, R.id.order_detail_tv_totalPrice));
        assertEquals("订单号:o05", text(a, R.id.order_detail_tv_orderId));
        assertEquals("已付款", text(a, R.id.order_item_tv_state));

        a.findViewById(R.id.order_detail_ll_call).performClick();
        // Calling starts an activity whose data is a tel: uri with the shown phone.
        assertEquals("tel:13900000005", shadowOf(a).getNextStartedActivity().getDataString());
    }
}
