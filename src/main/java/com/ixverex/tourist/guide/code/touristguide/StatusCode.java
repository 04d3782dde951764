/*
 * Enumerates a guide's certification and service states as integer codes 0 to 7: uncertified, in
 * review, passed and failed, then inactive, serving, offline and frozen.
 */
package com.ixverex.tourist.guide.code.touristguide;

/**
 * <p>
 * 认证状态码
 * </p>
 */
public enum StatusCode {
    UNAUTHORIZE(0, "未认证"),
    AUTHORIZING(1, "认证中"),
    AUTHORIZED(2, "认证通过"),
    AUTHORIZEFAIL(3, "认证失败"),
    AUTHORIZEDINACTIVE(4,"账号未激活"),
    AUTHORIZEDSERVICING(5,"正在服务中"),
    AUTHORIZEDNOSERVICE(6,"服务已下线"),
    AUTHORIZEDUNSERVICE(7,"服务冻结"),
    ;
    private Integer code;
    private String message;

    StatusCode(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
