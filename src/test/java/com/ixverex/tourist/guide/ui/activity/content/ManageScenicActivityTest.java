/*
 * Tests the scenic spot screen, whose tabs from ScenicFragmentFactory are a city list (tab 0) and
 * the guide's own list (tab 1). The cases cover paging, refreshing, the empty view, edit mode with
 * tick boxes and the add or delete bar. The cases log in as different test users and change their
 * city or spot ids on the server. They reach views through the fragments' root views, so the
 * fragments must exist before tab, row or rows is called. The static screen field holds the
 * activity that close() tears down after each case.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.factory.ScenicFragmentFactory;
import com.ixverex.tourist.guide.ui.fragment.ScenicCityFragment;
import com.ixverex.tourist.guide.ui.fragment.ScenicMineFragment;
import com.lzy.okhttputils.OkHttpUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.GuideServer;

/**
 * A 2000dp-high screen lets each RecyclerView lay out enough rows for getChildAt to reach all the
 * rows the cases count.
 */
@Config(qualifiers = "h2000dp")
public class ManageScenicActivityTest extends AppTest {

    private static ActivityController<ManageScenicActivity> screen;

    private static ManageScenicActivity open(String phone) throws Exception {
        login(phone);
        screen = Robolectric.buildActivity(ManageScenicActivity.class).setup();
        settle();
        return screen.get();
    }

    @After
    public void close() {
        // Restoring the proxy first means the next case starts online even if this one ended
        // offline.
        online(true);
        screen.pause().stop().destroy();
    }

    /** Offline, the app's requests find no server (a closed port stands in for the proxy). */
    private static void online(boolean on) {
        if (on) server.useAsProxy(); else GuideServer.useProxy(1);
        // Dropping pooled connections makes the next request connect again through the proxy just
        // chosen, instead of reusing a connection to the old one.
        OkHttpUtils.getInstance().getOkHttpClient().connectionPool().evictAll();
    }

    private static RecyclerView list(int tab) {
        return (RecyclerView) tab(tab, R.id.scenic_city_recycler_view);
    }

    private static View tab(int tab, int id) {
        return ScenicFragmentFactory.getFragment(tab).getView().findViewById(id);
    }

    private static View row(int tab, int i) {
        return ((RecyclerView) tab(tab, R.id.scenic_city_recycler_view)).getChildAt(i);
    }

    /** Titles of the rows on screen (the empty view gives its text). */
    private static List<String> rows(int tab) {
        List<String> l = new ArrayList<>();
        // row() returns null past the last child, which ends the loop.
        for (int i = 0; row(tab, i) != null; i++) {
            TextView t = row(tab, i).findViewById(R.id.item_scenic_tv_title);
            // A row without a title view is taken to be the empty view, which is itself a
            // TextView.
            l.add((t != null ? t : (TextView) row(tab, i)).getText().toString());
        }
        return l;
    }

    private static void tick(int tab, int i) throws Exception {
        row(tab, i).findViewById(R.id.scenic_city_iv_ischoose).performClick();
        settle();
    }

    /**
     * Reads the selection bar label, for example 添加并发布（2） after two ticks in the city tab.
     */
    private static String sum(int tab) {
        return ((TextView) tab(tab, R.id.item_scenic_tv_selSum)).getText().toString();
    }

    @Test
    public void cityListLoadsMorePagesRefreshesAndShowsEmptyView() throws Exception {
        ManageScenicActivity a = open("13800000004");
        List<String> rows = rows(0);
        assertEquals(14, rows.size());
        assertEquals("象鼻山", rows.get(0));
        assertEquals("訾洲公园", rows.get(13));
        assertEquals("1位向导服务", ((TextView) row(0, 0).findViewById(R.id.item_scenic_tv_guideSum)).getText().toString());
        // Outside edit mode, clicking a row opens the spot's detail screen.
        row(0, 1).performClick();
        assertEquals(ScenicDetailActivity.class, nextStarted());

        // Changing the user's city on the server and refreshing shows that city's spots. With no
        // city the empty text shows and the edit button is hidden.
        server.user("13800000004").city = "北京市";
        ((ScenicCityFragment) ScenicFragmentFactory.getFragment(0)).onRefresh();
        settle();
        assertEquals(asList("故宫博物院", "颐和园"), rows(0));

        server.user("13800000004").city = null;
        ((ScenicCityFragment) ScenicFragmentFactory.getFragment(0)).onRefresh();
        settle();
        assertEquals(asList("暂无数据"), rows(0));
        assertEquals(View.GONE, a.findViewById(R.id.scenic_manage_tv_edit).getVisibility());
    }

    @Test
    public void failedLoadsLeaveListsUsableAndAskTheSamePageAgain() throws Exception {
        login("13800000004");
        online(false);
        screen = Robolectric.buildActivity(ManageScenicActivity.class).setup();
        settle();
        // Even with the first load failed offline, edit mode still shows the bottom bar.
        screen.get().findViewById(R.id.scenic_manage_tv_edit).performClick();
        assertEquals(View.VISIBLE, tab(0, R.id.scenic_city_ll_delete).getVisibility());
        close();

        server.user("13800000004").city = "桂林市";
        open("13800000004");
        ((ScenicCityFragment) ScenicFragmentFactory.getFragment(0)).onRefresh();
        // Going offline after the first page is back makes the request for the next page fail.
        Thread.sleep(500); // the first page is back, not yet shown
        online(false);
        settle();
        assertEquals(11, list(0).getAdapter().getItemCount()); // 10 rows and the footer whose page failed
        online(true);
        // Rebinding the footer makes it ask for the same page again, this time online.
        list(0).getAdapter().notifyDataSetChanged(); // the footer comes into view again
        settle();
        assertEquals(14, rows(0).size());
        close();

        server.user("13800000005").scenicSpotIds = new ArrayList<>(asList(
                "s01", "s02", "s03", "s04", "s05", "s06", "s07", "s08", "s09", "s10", "s11", "s12", "s13", "s14"));
        // User 13800000005 is given 14 spot ids so the Mine tab also needs a second page.
        ManageScenicActivity a = open("13800000005");
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        settle();
        assertEquals(14, rows(1).size());
        ((ScenicMineFragment) ScenicFragmentFactory.getFragment(1)).onRefresh();
        Thread.sleep(500);
        online(false);
        settle();
        assertEquals(11, list(1).getAdapter().getItemCount());
        online(true);
        list(1).getAdapter().notifyDataSetChanged();
        settle();
        assertEquals(14, rows(1).size());
        assertEquals("訾洲公园", rows(1).get(13));
        server.user("13800000005").scenicSpotIds.clear(); // the other cases count each spot's guides
    }

    @Test
    public void addsTickedCitySpotsToMyList() throws Exception {
        ManageScenicActivity a = open("13800000003");
        View edit = a.findViewById(R.id.scenic_manage_tv_edit);
        edit.performClick();
        // Turning edit mode off and on again clears the tick on row 0, so the label reads 0 and
        // the bar only toasts.
        tick(0, 0);
        edit.performClick();
        edit.performClick();
        settle();
        assertEquals("添加并发布（0）", sum(0));
        tab(0, R.id.scenic_city_ll_delete).performClick();
        assertEquals("请先选择景点", ShadowToast.getTextOfLatestToast());
        // Ticking rows 1 and 2 and pressing the bar stores s02 and s03 for the user and leaves
        // edit mode. The Mine tab then lists those two spots.
        tick(0, 1);
        tick(0, 2);
        assertEquals("添加并发布（2）", sum(0));
        tab(0, R.id.scenic_city_ll_delete).performClick();
        settle();
        assertEquals("添加发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(asList("s02", "s03"), server.user("13800000003").scenicSpotIds);
        assertEquals(asList("象鼻山", "七星公园"), rows(0).subList(0, 2));
        assertEquals(View.GONE, tab(0, R.id.scenic_city_ll_delete).getVisibility());

        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        settle();
        assertEquals(asList("漓江", "两江四湖"), rows(1));
    }

    @Test
    public void removesTickedSpotsFromMyListAfterReopening() throws Exception {
        // The screen is opened, closed and opened again before the Mine tab is read.
        open("13800000001");
        close();
        ManageScenicActivity a = open("13800000001");
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        settle();
        assertEquals(asList("象鼻山", "漓江", "两江四湖"), rows(1));
        // In edit mode a row click starts no activity. Ticking row 1 and deleting leaves s01 and
        // s03 on the server.
        a.findViewById(R.id.scenic_manage_tv_edit).performClick();
        row(1, 0).performClick();
        assertNull(nextStarted());
        tick(1, 1);
        assertEquals("删除（1）", sum(1));
        tab(1, R.id.scenic_city_ll_delete).performClick();
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(asList("s01", "s03"), server.user("13800000001").scenicSpotIds);
        assertEquals(asList("象鼻山", "两江四湖"), rows(1));
    }
}
