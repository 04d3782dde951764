/*
 * Defines one item view type: its layout id, a check of whether an item at a given position fits
 * it, and binding of the item into a BaseViewHolder.
 */
package com.ixverex.tourist.guide.recyclerview.base;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(BaseViewHolder holder, T t, int position);
}
