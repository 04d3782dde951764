package com.ixverex.tourist.guide.control;

import com.ixverex.tourist.guide.conf.OrderStatus;

/**
 * Singleton mapping OrderStatus values to the Chinese status labels shown to users; lazily created
 * without synchronization, so it assumes single-thread access.
 */
public class OrderStateHelper {

    private static OrderStateHelper mOrderStateHelper;

    private OrderStateHelper() {

    }

    public static OrderStateHelper getInstance() {
        if (mOrderStateHelper == null) {
            mOrderStateHelper = new OrderStateHelper();
        }
        return mOrderStateHelper;
    }

    /**
     * Returns null for any status not listed, callers must handle that. Several refund states,
     * including failed ones, share one label, and the account states share the WAIT_COLLECTION
     * label.
     */
    public String checkState(OrderStatus orderStatus) {
        String State = null;
        switch (orderStatus) {
            case WAIT_PAYMENT:
                State = "待付款";
                break;
            case IN_PAYMENT:
                State = "付款中";
                break;
            case PAYMENT:
                State = "已付款";
                break;
            case WAIT_COLLECTION:
                State = "完成";
                break;
            case WAIT_SOURCE_COLLECTION:
                State = "待评价";
                break;
            case TRAVEL_REFUNDING:
            case SERVICE_REFUNDING:
            case TRAVEL_REFUND:
            case SERVICE_REFUND:
            case TRAVEL_REFUND_FAIL:
            case SERVICE_REFUND_FAIL:
                State = "已退款";
                break;
            case ACCOUNT_FAIL:
            case IN_ACCOUNT:
            case ACCOUNTED:
                State = "完成";
                break;
            case IN:
                State = "出行中";
                break;
            case PAYMENT_FAIL:
                State = "已关闭";
                break;
            default:
                break;
        }
        return State;
    }
}
