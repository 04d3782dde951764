package com.tormevia.citypicker.widget.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface
 */
public interface WheelViewAdapter {

    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Cuts out an item running by index
     *
     * @param index    the item index
     * @param cachedView the view which can be used
     * @param parent   parent group
     * @return wheel item view
     */
    View getItem(int index, View cachedView, ViewGroup parent);

    /**
     * Cuts out an empty item
     *
     * @param cachedView the view which can be used
     * @param parent     parent group
     * @return empty item view
     */
    View getEmptyItem(View cachedView, ViewGroup parent);

    /**
     * Register an observer that is called when changes happen to the data used
     * by this adapter.
     *
     * @param observer the object that gets notified when the adapter's data set
     *                 changes.
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this
     * adapter via {@link #registerDataSetObserver}.
     *
     * @param observer the object to unregister.
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
