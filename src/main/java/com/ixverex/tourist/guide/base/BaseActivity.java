/*
 * Base for activities: on creation it reads the stored login user once, registers the activity
 * with BaseApplication, then calls initView, initData and initListener in that order, and
 * onDestroy unregisters it.
 */
package com.ixverex.tourist.guide.base;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.ixverex.tourist.guide.application.BaseApplication;
import com.ixverex.tourist.guide.been.LoginEntity;
import com.ixverex.tourist.guide.utils.SpUtils;

/**
 * Activity基类
 */
public abstract class BaseActivity extends ActionBarActivity {

    protected LoginEntity.DataEntity user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user is read only here, so a login change made later is not seen until the activity
        // is created again.
        user = SpUtils.getInstance().getDataBeen();
        BaseApplication.addActivity(this);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.removeActivity(this);
    }

    public LoginEntity.DataEntity getLoginUser() {
        return user;
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();
}
