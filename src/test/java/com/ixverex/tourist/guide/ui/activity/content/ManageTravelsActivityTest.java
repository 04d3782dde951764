package com.ixverex.tourist.guide.ui.activity.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManageTravelsActivityTest extends AppTest {

    static final String PHONE = "13800000001";

    static RecyclerView list(Activity a, int id) {
        RecyclerView list = (RecyclerView) a.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 480, 5000);
        return list;
    }

    static String text(RecyclerView list, int i, int id) {
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void listsPagesAndDeletesMyNotes() throws Exception {
        MainActivityTest.login(PHONE);
        ManageTravelsActivity activity = Robolectric.buildActivity(ManageTravelsActivity.class).setup().get();
        settle();
        RecyclerView list = list(activity, R.id.travels_manage_recyclerview);
        assertEquals("暂无数据", ((TextView) list.getChildAt(0)).getText().toString());

        for (int i = 1; i <= 12; i++) server.addNote(PHONE, "游记" + i, "<p>第" + i + "天</p>");
        server.addNote("13800000003", "别人的", "<p>x</p>");
        activity.onRefresh();
        settle();
        list = list(activity, R.id.travels_manage_recyclerview);
        assertEquals("游记12", text(list, 0, R.id.travels_tv_title));
        settle();
        list = list(activity, R.id.travels_manage_recyclerview);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("游记1", text(list, 11, R.id.travels_tv_title));

        list.getChildAt(11).findViewById(R.id.travels_iv_del).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(11, server.notes(PHONE).size());
        assertEquals("游记2", server.notes(PHONE).get(0).title);
        list = list(activity, R.id.travels_manage_recyclerview);
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("游记2", text(list, 10, R.id.travels_tv_title));

        list.getChildAt(0).findViewById(R.id.travels_ll_top_root).performClick();
        assertEquals(TravelsDetailActivity.class, nextStarted());
    }
}
