/*
 * Base for fragments that put off loadData until the user first sees them. onCreateView inflates
 * initLayoutId, binds ButterKnife, runs the three init hooks, then loads at once if the fragment
 * is already visible. setUserVisibleHint covers the case where the fragment becomes visible later.
 * lazyLoad lets loadData run once per created view.
 */
package com.ixverex.tourist.guide.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 懒加载的Fragment基类: 第一次可见时才加载数据
 */
public abstract class BaseLazyFragment extends Fragment {

    private boolean mLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(initLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        initListener();
        // Reset on every view creation, so a recreated view loads its data again.
        mLoaded = false;
        if (getUserVisibleHint()) lazyLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 视图创建之前的可见提示由onCreateView处理
        if (isVisibleToUser && getView() != null) lazyLoad();
    }

    private void lazyLoad() {
        if (!mLoaded) {
            mLoaded = true;
            loadData();
        }
    }

    public Activity getMyActivity() {
        return getActivity();
    }

    /**
     * Does nothing here; a subclass overrides it to react.
     */
    public void openEditCb(boolean isOpen) {

    }

    protected abstract int initLayoutId();

    protected abstract void loadData();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();
}
