/*
 * Runs a paged list. onRefresh requests page 1 without a page parameter and installs a fresh
 * adapter. The LoadMoreWrapper footer calls load(true) to append the next page, with an explicit
 * page parameter. A first page with no rows shows an EmptyWrapper instead, and any page with fewer
 * than 10 rows hides the footer. Subclasses supply the request, how rows are taken from the parsed
 * reply, and the inner adapter. onRefresh must run first, because appending uses the list and
 * wrapper it sets up.
 */
package com.ixverex.tourist.guide.recyclerview.wrapper;

import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.callback.JsonCallback;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 分页列表: 下拉刷新第一页(不带page参数), 滑到底部加载下一页, 第一页为空时显示空布局
 */
public abstract class PageLoader<T, E> implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private Class<T> mClazz;
    private List<E> mData;
    private LoadMoreWrapper mLoadMoreWrapper;//加载更多包裹类
    /**
     * Page of the last request; it starts at 1, and every refresh resets it to 1.
     */
    private int mPage = 1;

    public PageLoader(RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, Class<T> clazz) {
        mRecyclerView = recyclerView;
        mRefreshLayout = refreshLayout;
        mClazz = clazz;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        refreshLayout.setColorSchemeResources(R.color.milu_color_normal);
        refreshLayout.setOnRefreshListener(this);
    }

    /** 请求地址和参数, 页码除外 */
    protected abstract PostRequest request();

    protected abstract List<E> getRows(T t);

    protected abstract RecyclerView.Adapter getAdapter(List<E> data);

    /** 返回false时不再显示结果 */
    protected boolean isShowing() {
        return true;
    }

    @Override
    public void onRefresh() {
        load(false);
    }

    private void load(final boolean more) {
        // After a refresh on page 1, two load-more calls ask for pages 2 and 3.
        mPage = more ? mPage + 1 : 1;
        if (!more) {
            mRefreshLayout.setRefreshing(true);
        }
        PostRequest request = request();
        if (more) {
            request.params("page", mPage + "");
        }
        request.execute(new JsonCallback<T>(mClazz) {
            @Override
            public void onResponse(boolean isFromCache, T t, Request request, @Nullable Response response) {
                mRefreshLayout.setRefreshing(false);
                // A null parse, or isShowing() returning false, leaves the list unchanged.
                if (t == null || !isShowing()) {
                    return;
                }
                List<E> rows = getRows(t) != null ? getRows(t) : new ArrayList<E>();
                if (more) {
                    // Appends to the list that was passed to getAdapter on refresh, then redraws
                    // through the wrapper.
                    mData.addAll(rows);
                    mLoadMoreWrapper.notifyDataSetChanged();
                } else {
                    mData = rows;
                    RecyclerView.Adapter adapter = getAdapter(mData);
                    if (mData.size() == 0) {
                        EmptyWrapper emptyWrapper = new EmptyWrapper<>(adapter);
                        emptyWrapper.setEmptyView(R.layout.pager_empty);
                        // No footer is added here, so an empty first page never triggers
                        // load-more.
                        mRecyclerView.setAdapter(emptyWrapper);
                        return;
                    }
                    mLoadMoreWrapper = new LoadMoreWrapper<>(adapter);
                    mLoadMoreWrapper.setLoadMoreView(R.layout.footer_loading);
                    mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            load(true);
                        }
                    });
                    mRecyclerView.setAdapter(mLoadMoreWrapper);
                }
                //小于10条, 没有更多了
                mLoadMoreWrapper.setHasLoadMore(rows.size() >= 10);
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                ToastUtils.showShort("网络不给力！请稍后重试");
                mRefreshLayout.setRefreshing(false);
                if (more) {
                    // Rolls the page back so the next load-more asks for the same page again: a
                    // failed page 3 leaves mPage at 2.
                    mPage--;
                }
            }
        });
    }
}
