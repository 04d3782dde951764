package com.ixverex.tourist.guide.ui.activity.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import server.GuideServer;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModifyTravelsActivityTest extends AppTest {

    @Test
    public void loadsNoteAndPublishesItsEditAsNewNote() throws Exception {
        String phone = ManageTravelsActivityTest.PHONE;
        MainActivityTest.login(phone);
        String image = "<img src=\"http://203.0.113.10:8089/group1/M00/00/00/scenic_b.png\">";
        GuideServer.Note old = server.addNote(phone, "旧标题", "<p>旧的正文</p>" + image);
        ModifyTravelsActivity a = Robolectric.buildActivity(ModifyTravelsActivity.class,
                new Intent().putExtra("id", old.id)).setup().get();
        settle();
        EditText title = (EditText) a.findViewById(R.id.travels_et_title);
        assertEquals("旧标题", title.getText().toString());
        EditText body = (EditText) a.findViewById(R.id.travels_et_content);
        assertTrue(body.getText().toString().startsWith("旧的正文"));

        title.setText("新标题");
        a.findViewById(R.id.travels_tv_commit).performClick();
        settle();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        List<GuideServer.Note> notes = server.notes(phone);
        assertEquals(2, notes.size());
        assertEquals("新标题", notes.get(1).title);
        assertTrue(notes.get(1).content.contains(image));
        assertEquals(Collections.singletonList("111"), notes.get(1).scenicSpotIds);
    }
}
