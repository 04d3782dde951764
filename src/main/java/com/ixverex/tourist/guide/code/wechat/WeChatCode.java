/*
 * Lists payment error codes, string keys of the form ELK_0160xx with Chinese messages, covering
 * unified-order creation, order closing and failed payment result notifications.
 */
package com.ixverex.tourist.guide.code.wechat;

/**
 * 错误码
 */
public enum WeChatCode {

    UNIFIED_ORDER_PM("ELK_016000", "统一下单参数不对"),

    /**
     * Network errors have their own codes, separate from plain failures, for both unified order
     * and close order.
     */
    UNIFIED_ORDER_NETWORK_ERROR("ELK_016001", "统一下单网络通讯错误"),

    UNIFIED_ORDER_ERROR("ELK_016003", "统一下单失败"),

    CLOSE_ORDER_NETWORK_ERROR("ELK_016004", "关闭订单网络通讯错误"),

    CLOSE_ORDER_ERROR("ELK_016005", "关闭订单失败"),

    NOTIFY_RESULT_PAYMENT_FAIL("ELK_016006", "支付结果通用通知付款失败"),
    ;

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    WeChatCode(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
