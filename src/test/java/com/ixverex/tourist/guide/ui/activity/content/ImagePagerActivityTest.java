/*
 * Opens the image pager with three URLs and a start index of 1, then checks the starting page, the
 * position counter and that the pages are PhotoView instances.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.views.photo.PhotoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

public class ImagePagerActivityTest extends AppTest {

    @Test
    public void showsTheUrlsFromTheGivenIndex() {
        // Only the first entry is a full URL; the other two are bare names, and the pager accepts
        // both.
        ArrayList<String> urls = new ArrayList<>(asList("http://203.0.113.11:8089/a.png", "b.png", "c.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
                .putExtra("image_urls", urls).putExtra("image_index", 1);
        ImagePagerActivity a = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) a.findViewById(R.id.image_pager_viewpager);
        TextView index = (TextView) a.findViewById(R.id.image_pager_tv_index);
        assertEquals(1, pager.getCurrentItem());
        // Index 1 is shown as "2/3": position plus one, over the list size of 3.
        assertEquals("2/3", index.getText().toString());
        assertTrue(pager.getChildAt(0) instanceof PhotoView);
        // The counter is read straight after the page change, with no settle(), so it updates
        // synchronously.
        pager.setCurrentItem(2);
        assertEquals("3/3", index.getText().toString());
    }
}
