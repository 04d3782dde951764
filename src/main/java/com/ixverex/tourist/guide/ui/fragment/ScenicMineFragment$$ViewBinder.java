/*
 * Binds the four views that ScenicMineFragment marks with @Bind to its fields, and clears those
 * fields again when the fragment lets go of its views. bind runs find-then-cast for each id, and
 * unbind sets each of the same four fields to null.
 */
package com.ixverex.tourist.guide.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;

public class ScenicMineFragment$$ViewBinder<T extends ScenicMineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is looked up by its required id and then cast to the field's type. The quoted
        // field name is the label the finder uses if the view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.item_scenic_tv_selSum, "field 'mTvSelSum'");
        target.mTvSelSum = finder.castView(view, R.id.item_scenic_tv_selSum, "field 'mTvSelSum'");
        view = finder.findRequiredView(source, R.id.scenic_city_recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.scenic_city_recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.swipe_container, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.scenic_city_ll_delete, "field 'mLlDelete'");
        target.mLlDelete = finder.castView(view, R.id.scenic_city_ll_delete, "field 'mLlDelete'");
    }

    @Override
    public void unbind(T target) {
        // ScenicMineFragment.onDestroyView triggers this through ButterKnife.unbind. Its network
        // callbacks test these fields for null, so they skip views that are gone.
        target.mTvSelSum = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mLlDelete = null;
    }
}
