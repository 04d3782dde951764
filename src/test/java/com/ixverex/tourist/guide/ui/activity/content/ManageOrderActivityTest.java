/*
 * Exercises the guide's order screen, whose tabs are fragments from OrderFragmentFactory, against
 * the test server. Each case reads rows from a tab's RecyclerView, clicks row and dialog buttons,
 * and then checks both the rows on screen and the status the server now holds for each order. The
 * helpers tab, orders and row lay a tab out and map order ids to child views. The held helper
 * lists which of o01 to o16 the server keeps in given statuses, and answer drives a confirm dialog
 * until the loading dialog that follows it closes.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.adapter.GuideOrderAdapter;
import com.ixverex.tourist.guide.been.OrderListBeen;
import com.ixverex.tourist.guide.factory.OrderFragmentFactory;
import com.ixverex.tourist.guide.recyclerview.base.BaseViewHolder;
import com.ixverex.tourist.guide.ui.fragment.OrderListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.iwgang.countdownview.CountdownView;

public class ManageOrderActivityTest extends AppTest {
    static final String GUIDE = "13800000001";

    private ActivityController<ManageOrderActivity> controller;

    @Before
    public void open() throws Exception {
        // The server is stopped and started again before logging in, so each case builds its
        // activity against the restarted server.
        server.stop();
        startServer();
        login(GUIDE);
        controller = Robolectric.buildActivity(ManageOrderActivity.class).setup();
        settle();
    }

    @After
    public void close() {
        controller.destroy();
    }

    static RecyclerView tab(int i) {
        RecyclerView list = (RecyclerView) OrderFragmentFactory.getFragment(i).getView().findViewById(R.id.order_list_recyclerview);
        // Measuring with zero specs and laying the list out at 480 by 5000 pixels makes the
        // RecyclerView create a child for each row that fits, so getChildAt can reach the rows
        // without a real window.
        list.measure(0, 0);
        list.layout(0, 0, 480, 5000);
        return list;
    }

    /** Order ids listed in a tab, read from the "订单号：GD2017060100NN" rows. */
    static List<String> orders(int tab) {
        RecyclerView list = tab(tab);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView no = (TextView) list.getChildAt(i).findViewById(R.id.order_item_tv_id);
            // Children without an order id view, such as the empty view, are skipped.
            // substring(16) drops the four-character label and the twelve fixed characters, so a
            // row reading 订单号：GD201706010007 gives "o07".
            if (no != null) ids.add("o" + no.getText().toString().substring(16));
        }
        return ids;
    }

    static View row(int tab, String id) {
        // An id that is not on screen gives index -1, and getChildAt then returns null.
        return tab(tab).getChildAt(orders(tab).indexOf(id));
    }

    /**
     * Checks o01 to o16 in that order, so the result is in id order and directly comparable with
     * what orders() reads. Any order whose status is not in the comma-separated list is left out.
     */
    static List<String> held(String statuses) {
        List<String> ids = new ArrayList<>();
        for (int i = 1; i <= 16; i++) {
            String id = String.format("o%02d", i);
            if (Arrays.asList(statuses.split(",")).contains(String.valueOf(server.order(id).status))) ids.add(id);
        }
        return ids;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void refresh(int tab) throws Exception {
        ((OrderListFragment) OrderFragmentFactory.getFragment(tab)).onRefresh();
        settle();
    }

    /**
     * Clicks the row's action button, then the given button in the dialog it opens. The dialog
     * that is latest after that second click is polled for up to 200 settles while it shows, and
     * one more settle lets the list update.
     */
    static void answer(int tab, String id, int button) throws Exception {
        row(tab, id).findViewById(R.id.order_item_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 200 && loading.isShowing(); i++) settle();
        settle();
    }

    @Test
    public void acceptsAndRefusesNewOrders() throws Exception {
        // Tab 0 opens with o01, o02 and o03, and o01 shows a visible countdown with at least 25
        // minutes left.
        assertEquals(Arrays.asList("o01", "o02", "o03"), orders(0));
        CountdownView countdown = (CountdownView) row(0, "o01").findViewById(R.id.order_item_tv_confirm);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertTrue(countdown.getMinute() >= 25);

        // Confirming o01 sets its server status to 3 and drops it from the tab. Closing o02 sets
        // status 16.
        answer(0, "o01", R.id.cancel_order_btn_confirm);
        assertEquals(3, server.order("o01").status);
        assertEquals(Arrays.asList("o02", "o03"), orders(0));
        answer(0, "o02", R.id.cancel_order_btn_close);
        assertEquals(16, server.order("o02").status);
        answer(0, "o03", R.id.cancel_order_btn_confirm);
        // Once the last row is answered, the tab's first child is the empty text.
        assertEquals("暂无数据", ((TextView) tab(0).getChildAt(0)).getText().toString());
    }

    @Test
    public void expiredOrderClosesAndCannotBeAccepted() throws Exception {
        // A deadline five seconds ahead, shown after the refresh, lets the order expire during the
        // test.
        server.order("o03").deadline = System.currentTimeMillis() + 5000;
        refresh(0);
        tab(0);
        while (server.order("o03").status == 15) Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("已关闭", text(row(0, "o03"), R.id.tv_item));
        answer(0, "o03", R.id.cancel_order_btn_confirm);
        assertEquals("参数不对", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.order("o03").status);
    }

    @Test
    public void rowReboundFromACountdownKeepsItsStatus() throws Exception {
        // Row a has a 00:03 countdown and status 15, and row b has no countdown and status 3.
        // Binding both into one holder and then advancing five seconds checks that a's countdown
        // ending does not overwrite b's 待服务 label.
        Gson gson = new Gson();
        GuideOrderAdapter adapter = new GuideOrderAdapter(controller.get(), R.layout.item_guide_order, Arrays.asList(
                gson.fromJson("{countdown:'00:03',orderInfo:{id:'a',status:15}}", OrderListBeen.RowsBeen.class),
                gson.fromJson("{orderInfo:{id:'b',status:3}}", OrderListBeen.RowsBeen.class)));
        BaseViewHolder holder = adapter.createViewHolder(tab(0), 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("待服务", text(holder.itemView, R.id.tv_item));
    }

    @Test
    public void finishedTabLoadsTheNextPage() throws Exception {
        // Moving o01 to o09 to status 13 gives tab 4 more than one page. After the refresh the
        // first page holds 10 rows, and the next settle loads the rest.
        for (int i = 1; i <= 9; i++) server.setOrderStatus("o0" + i, 13);
        refresh(4);
        assertEquals(10, orders(4).size());
        settle();
        assertEquals(held("13,14"), orders(4));
        assertEquals(13, tab(4).getAdapter().getItemCount());
    }

    @Test
    public void cancelsServiceOfPaidOrder() throws Exception {
        // Tab 1 lists the orders in status 3 or 10. The 服务中 row o07 has its action button hidden.
        assertEquals(held("3,10"), orders(1));
        assertEquals("服务中", text(row(1, "o07"), R.id.tv_item));
        assertEquals(View.GONE, row(1, "o07").findViewById(R.id.order_item_btn).getVisibility());
        // Cancelling o04 sets status 5 and reason 取消 on the server and removes the row from the
        // tab.
        answer(1, "o04", R.id.cancel_order_btn_confirm);
        assertEquals(5, server.order("o04").status);
        assertEquals("取消", server.order("o04").reason);
        assertEquals(Arrays.asList("o05", "o06", "o07"), orders(1));
    }

    @Test
    public void listsOrdersToCollectCancelledAndFinished() throws Exception {
        // Tabs 2, 3 and 4 each list exactly the server orders in their statuses.
        assertEquals(held("11,12"), orders(2));
        assertEquals(held("2,4,5,6,7,8,9,16"), orders(3));
        assertEquals(held("13,14"), orders(4));
        View row = row(2, "o08");
        assertEquals("游客昵称：吴同学", text(row, R.id.order_item_tv_guide));
        assertEquals("出行日期：" + server.order("o08").travelTime, text(row, R.id.order_item_tv_setMeal));
        assertEquals("预订天数：1", text(row, R.id.order_item_tv_days));
        assertEquals("已预付：300元", text(row, R.id.order_item_tv_price));
        assertEquals("待收款", text(row, R.id.tv_item));
        // Clicking the row starts OrderDetailActivity with the order id in the orderInfoId extra.
        row.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("o08", intent.getStringExtra("orderInfoId"));
    }
}
