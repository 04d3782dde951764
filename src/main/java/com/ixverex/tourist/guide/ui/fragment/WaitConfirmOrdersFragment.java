/*
 * Tab for orders waiting for the guide's confirmation. It reloads when a true value is posted with
 * its tag.
 */
package com.ixverex.tourist.guide.ui.fragment;

import org.simple.eventbus.Subscriber;

/**
 * 待确定订单: WAIT_DETERMINE(15)
 */
public class WaitConfirmOrdersFragment extends OrderListFragment {

    @Override
    protected String getStatus() {
        return "15";
    }

    /**
     * Only events with this exact tag reach this method, and false leaves the list as it is.
     */
    @Subscriber(tag = "wait_confirm")
    public void onEventMainThread(boolean isRefresh) {
        if (isRefresh) {
            refreshData();
        }
    }
}
