/*
 * Adapter for lists that use one layout for every item. The constructor registers a single
 * delegate that matches every item, so the view type is always 0, and that delegate forwards
 * binding to the subclass's convert.
 */
package com.ixverex.tourist.guide.base;

import android.content.Context;

import com.ixverex.tourist.guide.recyclerview.base.BaseViewHolder;
import com.ixverex.tourist.guide.recyclerview.base.ItemViewDelegate;

import java.util.List;

/**
 * 单一条目布局的RecyclerView适配器
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Because this delegate accepts every item, it is the only view type ever chosen.
                return true;
            }

            @Override
            public void convert(BaseViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(BaseViewHolder holder, T t, int position);
}
