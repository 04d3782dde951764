package com.ixverex.tourist.guide.ui.activity.menu;

import com.ixverex.tourist.guide.R;

/**
 * 关于我们: a static page with a back arrow, like the user protocol page
 */
public class AboutUsActivity extends AboutUsProtocolActivity {
    /**
     * Only the layout differs; all other behavior comes from AboutUsProtocolActivity.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_about_us);
    }
}
