package com.ixverex.tourist.guide.ui.activity.content;

import static com.ixverex.tourist.guide.ui.activity.content.ManageTravelsActivityTest.PHONE;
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

import server.GuideServer;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModifyTravelsActivityTest extends AppTest {

    @Test
    public void loadsNoteAndPublishesTheEditAsNewNote() throws Exception {
        String image = "<img src=\"http://203.0.113.10:8089/group1/M00/00/00/scenic_b.png\">";
        login(PHONE);
        String id = server.addNote(PHONE, "旧标题", "<p>旧的正文</p>" + image).id;
        ModifyTravelsActivity a = Robolectric.buildActivity(ModifyTravelsActivity.class, new Intent().putExtra("id", id)).setup().get();
        settle();
        EditText title = (EditText) a.findViewById(R.id.travels_et_title);
        assertEquals("旧标题", title.getText().toString());
        assertTrue(text(a, R.id.travels_et_content).startsWith("旧的正文"));

        title.setText("新标题");
        a.findViewById(R.id.travels_tv_commit).performClick();
        settle();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        GuideServer.Note n = server.notes(PHONE).get(1);
        assertEquals("新标题", n.title);
        assertTrue(n.content.contains(image));
        assertEquals(Collections.singletonList("111"), n.scenicSpotIds);
    }
}
