/*
 * Shows the activity_guide_join layout with no data or listeners set; doBack, taking a View as a
 * layout click handler does, finishes the activity.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.view.View;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;

public class GuideJoinActivity extends BaseActivity {
    @Override
    public void initView() {
        setContentView(R.layout.activity_guide_join);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    public void doBack (View view){
        finish();
    }
}
