/*
 * Opens the message center through the shared back-arrow helper and checks that its list has no
 * adapter set, so it shows no rows.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;

import com.ixverex.tourist.guide.AppTest;
import com.ixverex.tourist.guide.R;

import org.junit.Test;

public class MsgCenterActivityTest extends AppTest {

    @Test
    public void opensWithAnEmptyListAndGoesBack() {
        MsgCenterActivity a = (MsgCenterActivity) MineAboutUsActvityTest.openAndGoBack(MsgCenterActivity.class);
        assertNull(((RecyclerView) a.findViewById(R.id.msg_center_recyclerview)).getAdapter());
    }
}
