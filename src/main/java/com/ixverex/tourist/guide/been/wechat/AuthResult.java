/*
 * Holds a WeChat OAuth token reply as plain strings, covering both the success fields and the
 * error code and message, with no parsing or checks.
 */
package com.ixverex.tourist.guide.been.wechat;

import java.io.Serializable;

import lombok.Data;

@Data
public class AuthResult implements Serializable {

    /**
     * 微信OAuth接口调用凭证
     */
    private String access_token;

    /**
     * 过期时间，单位：秒
     */
    private String expires_in;

    /**
     * 用户刷新access_token
     */
    private String refresh_token;

    /**
     * 用户唯一标识
     */
    private String openid;

    /**
     * 用户授权的作用域，使用逗号分隔
     */
    private String scope;

    /**
     * 当且仅当该网站应用已获得该用户的userinfo授权时，才会出现该字段。
     */
    private String unionid;

    /**
     * 响应错误码
     */
    private String errcode;

    /**
     * 错误信息
     */
    private String errmsg;
}
