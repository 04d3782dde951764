/*
 * Settlement methods, each with a numeric code and a Chinese label; WECHAT, code 0, is the only
 * one.
 */
package com.ixverex.tourist.guide.code.account;

/**
 * 结算方式
 */
public enum SettleMethod {
    WECHAT(0, "微信");

    SettleMethod(Integer code, String message) {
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
