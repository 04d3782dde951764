/*
 * Maps a user's authorization result to integer codes: 0 means the user agreed, -4 refused and -2
 * cancelled, so only success is non-negative.
 */
package com.ixverex.tourist.guide.code.wechat;

/**
 * <p>
 *  授权状态码
 * </p>
 */
public enum AuthCode {
    ERR_OK(0, "用户同意"),
    ERR_AUTH_DENIED(-4, "用户拒绝授权"),
    ERR_USER_CANCEL(-2, "用户取消"),
    ;
    private Integer code;

    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    AuthCode(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

}
