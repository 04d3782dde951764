/*
 * Maps an OrderStatus to the display label for that order, through one lazily created shared
 * instance that holds no state of its own.
 */
package com.ixverex.tourist.guide.control;

import com.ixverex.tourist.guide.conf.OrderStatus;

public class OrderStateHelper {

    private static OrderStateHelper mOrderStateHelper;

    private OrderStateHelper() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static OrderStateHelper getInstance() {
        if (mOrderStateHelper == null) {
            mOrderStateHelper = new OrderStateHelper();
        }
        return mOrderStateHelper;
    }

    /**
     * Returns null for any status without a case below, because the default branch leaves state
     * unset. A null orderStatus makes the switch itself throw a NullPointerException.
     */
    public String checkState(OrderStatus orderStatus) {
        String state = null;
        switch (orderStatus) {
            case WAIT_PAYMENT:
                state = "待付款";
                break;
            case IN_PAYMENT:
                state = "付款中";
                break;
            case PAYMENT:
                state = "已付款";
                break;
            case WAIT_COLLECTION:
                state = "完成";
                break;
            case WAIT_SOURCE_COLLECTION:
                state = "待评价";
                break;
            // All six refund statuses, including the in-progress and failed ones, fall through to
            // one shared label.
            case TRAVEL_REFUNDING:
            case SERVICE_REFUNDING:
            case TRAVEL_REFUND:
            case SERVICE_REFUND:
            case TRAVEL_REFUND_FAIL:
            case SERVICE_REFUND_FAIL:
                state = "已退款";
                break;
            // These account statuses get the same label as WAIT_COLLECTION above.
            case ACCOUNT_FAIL:
            case IN_ACCOUNT:
            case ACCOUNTED:
                state = "完成";
                break;
            case IN:
                state = "出行中";
                break;
            case PAYMENT_FAIL:
                state = "已关闭";
                break;
            default:
                break;
        }
        return state;
    }
}
