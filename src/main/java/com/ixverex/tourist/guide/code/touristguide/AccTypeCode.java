/*
 * Enumerates guide account kinds (phone number, WeChat, QQ, Weibo) as fixed integer codes 0 to 3,
 * each paired with a Chinese display label.
 */
package com.ixverex.tourist.guide.code.touristguide;

/**
 * <p>
 * 向导账号类型枚举
 * </p>
 */
public enum  AccTypeCode {
    PHONE(0, "手机号码"),
    WECHAT(1, "微信"),
    QQ(2, "QQ"),
    WEIBO(3, "微博");
    private Integer code;
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    AccTypeCode(Integer code, String message) {
        this.code = code;
        this.message = message;
    }
}
