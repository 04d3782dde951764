/*
 * Checks the guide's tourist comment list. For an account with comments, the test pages through
 * the list with the paging helper shared with the help screen test, then checks the name, content,
 * date, score text and rating bar. For an account with no comments, the list's adapter is an
 * EmptyWrapper, the empty page.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.recyclerview.wrapper.EmptyWrapper;
import com.ixverex.tourist.guide.ui.activity.content.ManageHelpActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TouristCommentActivityTest extends AppTest {

    @Test
    public void listsTheGuidesCommentsPageByPage() throws Exception {
        login("13800000001");
        // Built with buildActivity rather than open, so loading is left for the shared paging
        // helper to drive.
        TouristCommentActivity a = Robolectric.buildActivity(TouristCommentActivity.class).setup().get();
        ManageHelpActivityTest.pages(a, R.id.tourist_comment_recyclerview, 12);
        assertEquals("孙悟", text(a, R.id.tourist_comment_tv_name));
        assertEquals("讲解很专业，拍照也好看。", text(a, R.id.tourist_comment_tv_content));
        assertEquals("2017-05-20", text(a, R.id.tourist_comment_tv_date));
        assertEquals("5.0分", text(a, R.id.touristcomment_tv_score));
        // A delta of 0 requires the bar's rating to be exactly 5, matching the 5.0 score text
        // above.
        assertEquals(5f, ((RatingBar) a.findViewById(R.id.touristcomment_ratingbar)).getRating(), 0);
    }

    @Test
    public void guideWithoutCommentsSeesTheEmptyPage() throws Exception {
        login("13800000005");
        TouristCommentActivity a = open(TouristCommentActivity.class);
        assertTrue(((RecyclerView) a.findViewById(R.id.tourist_comment_recyclerview)).getAdapter() instanceof EmptyWrapper);
    }
}
