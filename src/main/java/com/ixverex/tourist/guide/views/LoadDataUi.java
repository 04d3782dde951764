/*
 * A frame that shows one of four states: loading, error, empty, or the subclass's content.
 * loadData runs onLoadData on a pool thread, then stores the result on the main thread and
 * switches the visible child. A tap on the error view starts loadData again. getSuccessView is
 * called only on the first success, and that view is reused afterwards.
 */
package com.ixverex.tourist.guide.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixverex.tourist.guide.manager.ThreadManager;
import com.ixverex.tourist.guide.utils.UIUtils;

/**
 * 根据加载结果显示 加载中/失败/空/成功 界面
 */
public abstract class LoadDataUi extends FrameLayout {

    public enum LoadedResult {
        SUCCESS, EMPTY, ERROR
    }

    private final View mLoadingView;
    private final View mErrorView;
    private final View mEmptyView;
    private View mSuccessView;
    /**
     * null means loading. The constructor leaves it null, so a new instance shows the spinner
     * until loadData finishes.
     */
    private LoadedResult mResult;// 为null表示正在加载

    public LoadDataUi(Context context) {
        super(context);
        mLoadingView = new ProgressBar(context);
        mErrorView = createTextView(context, "加载失败，点击重试");
        mErrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying runs the whole load again, spinner included.
                loadData();
            }
        });
        mEmptyView = createTextView(context, "暂无数据");
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(mErrorView);
        addView(mEmptyView);
        // Shows the spinner right away. Nothing loads until loadData is called.
        refreshUi();
    }

    private TextView createTextView(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * 在子线程中加载数据,完成后在主线程刷新界面
     */
    public void loadData() {
        // Reset first so the spinner shows while the new load runs.
        mResult = null;
        refreshUi();
        ThreadManager.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread, so onLoadData must not touch views.
                final LoadedResult result = onLoadData();
                UIUtils.postTaskSafely(new Runnable() {
                    @Override
                    public void run() {
                        // Applied through postTaskSafely, so the state and the views change only
                        // on the main thread.
                        mResult = result;
                        refreshUi();
                    }
                });
            }
        });
    }

    private void refreshUi() {
        mLoadingView.setVisibility(mResult == null ? VISIBLE : GONE);
        mErrorView.setVisibility(mResult == LoadedResult.ERROR ? VISIBLE : GONE);
        mEmptyView.setVisibility(mResult == LoadedResult.EMPTY ? VISIBLE : GONE);
        // The content view is built lazily on the first SUCCESS and added once. Later successes
        // only show it again.
        if (mResult == LoadedResult.SUCCESS && mSuccessView == null) {
            mSuccessView = getSuccessView();
            addView(mSuccessView);
        }
        if (mSuccessView != null) {
            // Hidden for any other state, so a reload after success shows the spinner in its
            // place.
            mSuccessView.setVisibility(mResult == LoadedResult.SUCCESS ? VISIBLE : GONE);
        }
    }

    protected abstract View getSuccessView();

    protected abstract LoadedResult onLoadData();
}
