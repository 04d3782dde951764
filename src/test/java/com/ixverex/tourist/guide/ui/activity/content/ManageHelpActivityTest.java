/*
 * Opens the help screen under Robolectric against the AppTest server, pages through its question
 * list and checks the text of the first row. The static pages helper holds the paging check and
 * returns the list scrolled back to its top.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ManageHelpActivityTest extends AppTest {

    /** Checks the first page of ten rows plus the load-more row, then scrolls to it and checks the whole list. */
    public static RecyclerView pages(Activity a, int list, int total) throws Exception {
        settle();
        RecyclerView rv = (RecyclerView) a.findViewById(list);
        assertEquals(11, rv.getAdapter().getItemCount());
        // Scrolling to position 10 brings the load-more row into view, which asks for the next
        // page, and the following settle lets that request finish before the count is checked.
        rv.scrollToPosition(10);
        settle();
        assertEquals(total, rv.getAdapter().getItemCount());
        // Going back to position 0 leaves the first rows bound, so callers can read them by view
        // id.
        rv.scrollToPosition(0);
        settle();
        return rv;
    }

    @Test
    public void listsQuestionsAndAnswersPageByPage() throws Exception {
        ManageHelpActivity a = Robolectric.buildActivity(ManageHelpActivity.class).setup().get();
        pages(a, R.id.help_recyclerview, 12);
        assertEquals("Q: 如何成为向导？", text(a, R.id.item_help_tv_question));
        assertEquals("A: 注册后提交身份认证信息，平台审核通过后即可发布向导服务。", text(a, R.id.item_help_tv_answer));
    }
}
