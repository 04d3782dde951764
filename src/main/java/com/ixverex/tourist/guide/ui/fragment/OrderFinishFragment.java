/*
 * Tab for finished orders; it only supplies its status filter.
 */
package com.ixverex.tourist.guide.ui.fragment;

/**
 * 已完成订单: ACCOUNTED(13), ACCOUNT_FAIL(14)
 */
public class OrderFinishFragment extends OrderListFragment {

    @Override
    protected String getStatus() {
        return "13,14";
    }
}
