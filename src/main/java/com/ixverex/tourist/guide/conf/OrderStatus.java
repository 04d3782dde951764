package com.ixverex.tourist.guide.conf;

import com.ixverex.tourist.guide.code.orderinfo.StatusCode;

/**
 * Order states by name; WAIT_COLLECTION has no status code.
 */
public enum OrderStatus {
    WAIT_PAYMENT,
    IN_PAYMENT,
    PAYMENT_FAIL,
    PAYMENT,
    TRAVEL_REFUNDING,
    SERVICE_REFUNDING,
    TRAVEL_REFUND,
    SERVICE_REFUND,
    TRAVEL_REFUND_FAIL,
    SERVICE_REFUND_FAIL,
    IN,
    WAIT_SOURCE_COLLECTION,
    IN_ACCOUNT,
    ACCOUNTED,
    ACCOUNT_FAIL,
    WAIT_DETERMINE,
    GUIDER_REFUSE,
    WAIT_COLLECTION;

    /**
     * Maps an order status code (StatusCode) to its state; null for an unknown code.
     */
    public static OrderStatus getStatus(int status) {
        // A linear scan over StatusCode. It runs in O(n) per call.
        for (StatusCode statusCode : StatusCode.values()) {
            if (statusCode.getCode() == status) {
                // Maps by constant name. valueOf throws IllegalArgumentException for a StatusCode
                // name that has no constant here, so both enums must keep matching names.
                return valueOf(statusCode.name());
            }
        }
        return null;
    }
}
