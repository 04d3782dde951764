package com.ixverex.tourist.guide.ui.activity.menu;

import android.view.View;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {
    @Override
    public void initView() {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    public void doBack(View view) {
        finish();
    }

}
