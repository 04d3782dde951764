/*
 * Base for fragments whose whole content is a LoadDataUi, which loads data through doInBackground
 * and then shows the view from initSuccessView. onCreateView builds the LoadDataUi once and reuses
 * it across view recreations, detaching it from any old parent first. The flag isInit ties loading
 * to the view lifecycle: a visible report loads data only after onViewCreated has run. Loading can
 * also be triggered directly through loadData.
 */
package com.ixverex.tourist.guide.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixverex.tourist.guide.utils.UIUtils;
import com.ixverex.tourist.guide.views.LoadDataUi;

/**
 * 页面的基类
 */
public abstract class LoadDataFragment extends BaseFragment{

    /**
     * Kept across onCreateView calls, so the built UI and its current state survive when the
     * fragment's view is recreated.
     */
    private LoadDataUi mUi;
    private String TAG="LoadDataFragment";
    /**
     * True from onViewCreated until the next call to setUserVisibleHint that does not trigger a
     * load.
     */
    private boolean isInit;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        System.out.println("onCreateView执行");

        if (mUi == null){
            // The anonymous subclass forwards both hooks to this fragment's abstract methods, so
            // subclasses supply content without extending LoadDataUi themselves.
            mUi = new LoadDataUi(UIUtils.getContext()) {
                @Override
                protected View getSuccessView() {
                    return initSuccessView();
                }

                @Override
                protected LoadDataUi.LoadedResult onLoadData() {
                    return doInBackground();
                }
            };
            System.out.println("创建loaddataui对象" + mUi);
        } else {
            // A reused view may still be attached to its previous container. A View can have only
            // one parent, so it is detached here before being returned again.
            ViewGroup mUiParent = (ViewGroup) mUi.getParent();
            if (  mUiParent!= null) {
                mUiParent.removeView(mUi);
            }

        }
        return mUi;
    }

    public  void openEditCb(boolean isOpen){

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Loading needs both conditions. Any other call clears isInit, so a later visible report
        // loads again only after onViewCreated has run once more.
        if(isVisibleToUser&&isInit){//只有当 onCreateView 之后视图才不为null,所以onCreateView初始化好后再加载数据
            loadData();

        }else{
            isInit=false;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e("MainActivity", "onActivityCreated");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isInit=true;
    }

    /**
     * 加载数据的过程由子类实现
     * 返回值一定要是LoadedResult
     */
    protected abstract LoadDataUi.LoadedResult doInBackground();

    /**
     * 成功则显示的界面由子类实现
     */
    protected abstract View initSuccessView();

    /**
     * 加载数据
     */
    public void loadData() {
        // Does nothing if it is called before onCreateView has built mUi.
        if(mUi!=null){
            mUi.loadData();
        }
    }
}
