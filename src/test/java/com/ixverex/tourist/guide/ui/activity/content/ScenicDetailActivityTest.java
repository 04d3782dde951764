/*
 * Checks that the scenic spot screen shows a spot's name, fee, hours, address, score, introduction
 * and picture count from the server, and opens a picture pager with the spot's image urls. A
 * second spot is free and open all day, and both lines are worded differently for it.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RatingBar;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ScenicDetailActivityTest extends AppTest {

    /**
     * Builds the screen with the spot id in the id extra and returns it after settling.
     */
    private static ScenicDetailActivity open(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScenicDetailActivity.class).putExtra("id", id);
        ScenicDetailActivity a = Robolectric.buildActivity(ScenicDetailActivity.class, intent).setup().get();
        settle();
        return a;
    }

    @Test
    public void showsSpotDetailAndOpensItsPictures() throws Exception {
        login("13800000001");
        ScenicDetailActivity a = open("s01");
        assertEquals("象鼻山", text(a, R.id.scenic_detail_tv_title));
        assertEquals("收费：¥55元/天", text(a, R.id.scenic_detail_tv_free));
        assertEquals("开放时间：06:30-19:00", text(a, R.id.scenic_detail_tv_openTime));
        assertEquals("桂林市象山区滨江路", text(a, R.id.scenic_detail_tv_address));
        assertEquals("4.6分", text(a, R.id.scenic_detail_tv_point));
        // The score shows as text and as a RatingBar value, compared within 0.01 for float
        // rounding.
        assertEquals(4.6f, ((RatingBar) a.findViewById(R.id.scenic_detail_raBar)).getRating(), 0.01f);
        assertEquals("桂林城徽，山形如象饮水。", text(a, R.id.scenic_detail_tv_introduce).trim());
        // The picture link shows the number of pictures, two here.
        assertEquals("2", text(a, R.id.scenic_detail_tv_morepic));
        a.findViewById(R.id.scenic_detail_tv_morepic).performClick();
        Intent pager = shadowOf(a).getNextStartedActivity();
        // The pager gets the urls under image_urls, in the spot's order.
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(asList("http://203.0.113.11:8089/group1/M00/00/00/scenic_a.png",
                "http://203.0.113.11:8089/group1/M00/00/00/scenic_b.png"), pager.getStringArrayListExtra("image_urls"));

        // Spot s11 has no fee and is open all day, so both lines use their other wording.
        a = open("s11");
        assertEquals("免费", text(a, R.id.scenic_detail_tv_free));
        assertEquals("开放时间：全天候", text(a, R.id.scenic_detail_tv_openTime));
    }
}
