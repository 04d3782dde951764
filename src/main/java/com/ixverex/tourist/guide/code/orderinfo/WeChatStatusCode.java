/*
 * WeChat binding states: code 0 is unbound and 1 is bound, the same values MyIncomeBean's
 * weChatStatus holds.
 */
package com.ixverex.tourist.guide.code.orderinfo;

/**
 * 微信绑定状态
 */
public enum WeChatStatusCode {
    UNBIND(0, "未绑定"),
    BIND(1, "已绑定");

    WeChatStatusCode(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    private Integer code;
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
