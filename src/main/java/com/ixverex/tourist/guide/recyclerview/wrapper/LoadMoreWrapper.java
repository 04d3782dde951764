/*
 * Wraps another adapter and adds one footer item after its last item, as long as more pages are
 * expected and a footer layout is set. Binding the footer is the signal: each time it is bound,
 * the load-more listener is called. setHasLoadMore(false) removes the footer, so no further
 * requests come.
 */
package com.ixverex.tourist.guide.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 在内层适配器的末尾加一个"加载更多"的条目, 该条目显示时请求加载更多
 */
public class LoadMoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;
    private RecyclerView.Adapter mInnerAdapter;
    private int mLoadMoreLayoutId;
    private boolean mHasLoadMore = true;
    private OnLoadMoreListener mOnLoadMoreListener;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    private boolean showLoadMore() {
        return mHasLoadMore && mLoadMoreLayoutId != 0;
    }

    private boolean isLoadMoreItem(int position) {
        // The footer sits at the inner item count: with 10 inner items it is position 10, the
        // eleventh item.
        return showLoadMore() && position == mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isLoadMoreItem(position) ? ITEM_TYPE_LOAD_MORE : mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(mLoadMoreLayoutId, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isLoadMoreItem(position)) {
            // Fires on every bind of the footer, not only the first one.
            if (mOnLoadMoreListener != null) mOnLoadMoreListener.onLoadMoreRequested();
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + (showLoadMore() ? 1 : 0);
    }

    public void setLoadMoreView(int layoutId) {
        mLoadMoreLayoutId = layoutId;
    }

    /**
     * 没有更多数据时隐藏加载更多的条目
     */
    public void setHasLoadMore(boolean hasLoadMore) {
        // Notifies only on a real change, since the item count changes by one when the footer
        // appears or goes.
        if (mHasLoadMore != hasLoadMore) {
            mHasLoadMore = hasLoadMore;
            notifyDataSetChanged();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }
}
