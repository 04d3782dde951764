/*
 * Tab for cancelled orders; it only supplies the status codes to filter on.
 */
package com.ixverex.tourist.guide.ui.fragment;

/**
 * 已取消订单: PAYMENT_FAIL(2), 退款中/已退款/退款失败(4-9), GUIDER_REFUSE(16)
 */
public class OrderCancelFragment extends OrderListFragment {

    @Override
    protected String getStatus() {
        return "2,4,5,6,7,8,9,16";
    }
}
