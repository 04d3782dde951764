/*
 * Links scenic spots to a travel note. PublishTravelsActivityTest.publish starts a note, and the
 * link screen is built from the intent the publish screen started. Spots are picked up to the
 * limit of three, one is removed, a search narrows the list, and the confirmed choice returns to
 * the publish screen and reaches the server together with the note.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import static com.ixverex.tourist.guide.ui.activity.content.ManageTravelsActivityTest.PHONE;
import static com.ixverex.tourist.guide.ui.activity.content.ManageTravelsActivityTest.list;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LinkScenicActivityTest extends AppTest {

    /**
     * settle() runs first so that the server's spot list has arrived and been bound before list()
     * reads the RecyclerView.
     */
    static RecyclerView spots(LinkScenicActivity a) throws Exception {
        settle();
        return list(a, R.id.link_scenic_recycler_view);
    }

    @Test
    public void searchesAndLinksAtMostThreeSpotsToTheNote() throws Exception {
        login(PHONE);
        PublishTravelsActivity publish = PublishTravelsActivityTest.publish("桂林", "好山好水");
        publish.findViewById(R.id.travels_ll_link_scenic).performClick();
        LinkScenicActivity a = Robolectric.buildActivity(LinkScenicActivity.class,
                shadowOf(publish).getNextStartedActivity()).setup().get();
        spots(a);
        assertEquals(16, spots(a).getAdapter().getItemCount());
        // Four taps against a limit of three: the fourth is refused with the toast asserted below.
        for (int i = 0; i < 4; i++) spots(a).getChildAt(i).performClick();
        assertEquals("最多只能关联3个景点", ShadowToast.getTextOfLatestToast());
        RecyclerView chosen = list(a, R.id.link_scenic_sel_recycler_view);
        assertEquals("象鼻山", text(chosen, 0, R.id.scenic_sel_tv_name));
        // Deleting the first chosen spot frees one slot for the search result picked below.
        chosen.getChildAt(0).findViewById(R.id.scenic_sel_iv_delete).performClick();

        ((EditText) a.findViewById(R.id.search_et_msg)).setText("山");
        a.findViewById(R.id.search_tv_search).performClick();
        RecyclerView spots = spots(a);
        // The search term cuts the 16 spots down to 3 matches.
        assertEquals(3, spots.getAdapter().getItemCount());
        assertEquals("叠彩山", text(spots, 1, R.id.item_search_scenic_tv_name));
        spots.getChildAt(1).performClick();
        a.findViewById(R.id.link_scenic_tv_confirm).performClick();

        assertEquals("两江四湖", text(list(publish, R.id.travels_publish_recycler_view), 1, R.id.travels_scenic_tv_name));
        publish.findViewById(R.id.travels_tv_commit).performClick();
        settle();
        // The stored note holds three ids in order: the two earlier picks that were kept, then the
        // one chosen from the search.
        assertEquals(Arrays.asList("s02", "s03", "s06"), server.notes(PHONE).get(0).scenicSpotIds);
    }
}
