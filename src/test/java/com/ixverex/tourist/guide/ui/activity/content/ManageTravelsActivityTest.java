/*
 * Tests the travel notes screen for one user. The list starts empty; after notes are added on the
 * server and the screen is refreshed, it shows only that user's notes, newest first. The test then
 * deletes a note through its confirm dialog and checks that a row click opens the note detail
 * screen.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs with Robolectric's native graphics mode.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManageTravelsActivityTest extends AppTest {

    static final String PHONE = "13800000001";

    /** Lays the list out and returns it. */
    static RecyclerView list(Activity a, int id) {
        RecyclerView list = (RecyclerView) a.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 480, 5000);
        return list;
    }

    static String title(Activity a, int row) {
        return text(list(a, R.id.travels_manage_recyclerview), row, R.id.travels_tv_title);
    }

    @Test
    public void listsPagesAndDeletesMyNotes() throws Exception {
        login(PHONE);
        ActivityController<ManageTravelsActivity> screen = Robolectric.buildActivity(ManageTravelsActivity.class).setup();
        ManageTravelsActivity a = screen.get();
        settle();
        assertEquals("暂无数据", ((TextView) list(a, R.id.travels_manage_recyclerview).getChildAt(0)).getText().toString());

        // Twelve notes belong to PHONE. The note added for another user must not appear, so the
        // list holds exactly 12.
        for (int i = 1; i <= 12; i++) server.addNote(PHONE, "游记" + i, "<p>第" + i + "天</p>");
        server.addNote("13800000003", "别人的", "<p>x</p>");
        a.onRefresh();
        settle();
        assertEquals("游记12", title(a, 0));
        // The second settle lets the rows past the first page arrive before the count and last
        // title are checked.
        settle();
        RecyclerView list = list(a, R.id.travels_manage_recyclerview);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("游记1", title(a, 11));

        // The negative button leaves 游记1 in place. The positive button deletes it, so 游记2 becomes
        // the user's first note on the server and the last row.
        list.getChildAt(11).findViewById(R.id.travels_iv_del).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        list.getChildAt(11).findViewById(R.id.travels_iv_del).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("游记2", server.notes(PHONE).get(0).title);
        assertEquals(11, list(a, R.id.travels_manage_recyclerview).getAdapter().getItemCount());
        assertEquals("游记2", title(a, 10));

        // Clicking a row's top area opens TravelsDetailActivity.
        list.getChildAt(0).findViewById(R.id.travels_ll_top_root).performClick();
        assertEquals(TravelsDetailActivity.class, nextStarted());
        screen.destroy();
    }
}
