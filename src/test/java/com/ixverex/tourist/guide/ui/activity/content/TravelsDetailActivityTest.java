/*
 * Opens the note detail screen and checks its head lines and rendered body; read() is shared with
 * the publish test, which reads back the note it stored.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import static com.ixverex.tourist.guide.ui.activity.content.ManageTravelsActivityTest.PHONE;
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

/**
 * Native graphics give the loaded bitmap real dimensions.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TravelsDetailActivityTest extends AppTest {

    /** Opens the note, checks its head and returns its content once the pictures are in. */
    static Spanned read(GuideServer.Note n, String views) throws Exception {
        TravelsDetailActivity a = Robolectric.buildActivity(TravelsDetailActivity.class,
                new Intent().putExtra("id", n.id)).setup().get();
        settle();
        assertEquals(n.title, text(a, R.id.travels_detail_tv_title));
        // The date shows characters 5 to 15 of the note's create time.
        assertEquals(n.createTime.substring(5, 16), text(a, R.id.travels_detail_tv_date));
        assertEquals(views, text(a, R.id.travels_detail_tv_preview));
        return (Spanned) ((TextView) a.findViewById(R.id.travels_detail_tv_content)).getText();
    }

    @Test
    public void showsTitleDateViewsAndContent() throws Exception {
        login(PHONE);
        GuideServer.Note n = server.addNote(PHONE, "象鼻山",
                "<p>山如象饮水</p><img src=\"http://203.0.113.10:8089/group1/M00/00/00/scenic_a.png\">");
        // The view count is set on the server note directly before opening.
        n.browseCount = 5;
        Spanned html = read(n, "5人浏览");
        // The markup is gone and the paragraph text comes first.
        assertEquals("山如象饮水", html.toString().substring(0, 5));
        ImageSpan image = html.getSpans(0, html.length(), ImageSpan.class)[0];
        // The picture span holds a bitmap 64 pixels wide.
        assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }
}
