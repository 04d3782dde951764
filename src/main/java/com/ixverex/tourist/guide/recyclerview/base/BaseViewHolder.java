/*
 * RecyclerView holder with helpers that look up a child view by id on every call and set its text,
 * visibility or rating.
 */
package com.ixverex.tourist.guide.recyclerview.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The result is cast to whatever type the caller expects, so a wrong type fails with
     * ClassCastException at the caller.
     */
    public <T extends View> T getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    public void setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRating(int viewId, float rating) {
        ((RatingBar) getView(viewId)).setRating(rating);
    }
}
