/*
 * Tab for orders awaiting payment; it only supplies status codes.
 */
package com.ixverex.tourist.guide.ui.fragment;

/**
 * 待收款订单: WAIT_SOURCE_COLLECTION(11), IN_ACCOUNT(12)
 */
public class OrderGetherFragment extends OrderListFragment {

    @Override
    protected String getStatus() {
        return "11,12";
    }
}
