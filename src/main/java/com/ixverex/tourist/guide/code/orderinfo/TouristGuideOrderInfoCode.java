/*
 * Error codes for booking a tourist guide, each an "ELK_0140xx" string with a Chinese message: the
 * countdown task failed to start, the travel date is before today, the return date is before the
 * travel date, or the dates overlap an existing booking.
 */
package com.ixverex.tourist.guide.code.orderinfo;

public enum TouristGuideOrderInfoCode {
    PAYMENT_TIME_COUNT_NETWORK_ERROR("ELK_014000", "启动向导订单倒计时任务失败"),
    TRAVEL_TIME_LIMIT("ELK_014001", "出行日期必须大于或等于今天"),
    TRAVEL_BACK_TIME_LIMIT("ELK_014002", "返回日期等于必须等于或者大于出行时间"),
    TRAVEL_BACK_TIME_INSIDE_LIMIT("ELK_014003","出行日期和返回日期之间已被人预定");

    TouristGuideOrderInfoCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
