/*
 * Tab for orders waiting to be served. Besides its status filter, it reloads when an event with
 * its tag is posted.
 */
package com.ixverex.tourist.guide.ui.fragment;

import org.simple.eventbus.Subscriber;

/**
 * 待服务订单: PAYMENT(3), IN(10)
 */
public class OrderServiceFragment extends OrderListFragment {

    @Override
    protected String getStatus() {
        return "3,10";
    }

    /**
     * Receives boolean events posted with this tag, and only a true value triggers a reload.
     */
    @Subscriber(tag = "ORDER_SERVICE_FRAGMENT")
    public void onEventMainThread(boolean isRefresh) {
        if (isRefresh) {
            refreshData();
        }
    }
}
