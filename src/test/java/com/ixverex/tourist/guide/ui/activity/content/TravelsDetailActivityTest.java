package com.ixverex.tourist.guide.ui.activity.content;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import server.GuideServer;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TravelsDetailActivityTest extends AppTest {

    /** Opens a note and returns its content view once the text and pictures are in. */
    static TextView read(String id, String title, String date, String views) throws Exception {
        TravelsDetailActivity a = Robolectric.buildActivity(TravelsDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        settle();
        assertEquals(title, MainActivityTest.text(a, R.id.travels_detail_tv_title));
        assertEquals(date, MainActivityTest.text(a, R.id.travels_detail_tv_date));
        assertEquals(views, MainActivityTest.text(a, R.id.travels_detail_tv_preview));
        return (TextView) a.findViewById(R.id.travels_detail_tv_content);
    }

    @Test
    public void showsTitleDateViewsAndContent() throws Exception {
        MainActivityTest.login(ManageTravelsActivityTest.PHONE);
        GuideServer.Note n = server.addNote(ManageTravelsActivityTest.PHONE, "象鼻山",
                "<p>山如象饮水</p><img src=\"http://203.0.113.10:8089/group1/M00/00/00/scenic_a.png\">");
        n.browseCount = 5;
        TextView content = read(n.id, "象鼻山", n.createTime.substring(5, 16), "5人浏览");
        Spanned html = (Spanned) content.getText();
        assertEquals("山如象饮水", html.toString().trim().substring(0, 5));
        ImageSpan image = html.getSpans(0, html.length(), ImageSpan.class)[0];
        assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }
}
