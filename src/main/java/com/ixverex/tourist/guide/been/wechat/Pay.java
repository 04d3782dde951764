/*
 * Carries the app-side payment parameters, including the prepay ID, nonce, timestamp and
 * signature, as strings with no logic of its own.
 */
package com.ixverex.tourist.guide.been.wechat;

import java.io.Serializable;

import lombok.Data;

@Data
public class Pay implements Serializable {

    /**
     * 绑定支付的APPID
     */
    private String appid;

    /**
     * 商家商户号
     */
    private String partnerid;

    /**
     * 预支付交易会话ID，由微信统一下单获取
     */
    private String prepayid;

    /**
     * 随机字符串
     */
    private String noncestr;

    /**
     * 拓展字段
     */
    private String extdata;

    /**
     * 时间戳，商户生成的从1970年1月1日00：00：00至今的秒数，即当前的时间
     */
    private String timestamp;

    /**
     * 签名
     */
    private String sign;
}
