/*
 * Error codes for order state changes, each an "ELK_0141xx" string with a Chinese message. The
 * first two require an order to be unpaid, or in payment, before the named transition.
 */
package com.ixverex.tourist.guide.code.orderinfo;

public enum OrderInfoCode {
    WAIT_PAYMENT_LIMIT("ELK_014100", "订单状态异常，未付款的订单才能设置付款超时"),
    IN_PAYMENT_LIMIT("ELK_014101", "订单状态异常，付款中的订单才能设置已付款"),
    PAY_INFO_ERROR("ELK_014102", "未能获取支付信息"),
    PAYMENT_FAIL_LIMIT("ELK_014103","订单已关闭");

    OrderInfoCode(String code, String message) {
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
