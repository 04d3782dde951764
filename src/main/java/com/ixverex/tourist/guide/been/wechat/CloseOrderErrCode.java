package com.ixverex.tourist.guide.been.wechat;

/**
 * Constant names match the error code strings returned when closing an order, so valueOf on the
 * raw code works.
 */
public enum CloseOrderErrCode {
    /**
     * 订单已支付，不能发起关单
     */
    ORDERPAID,

    /**
     * 系统错误
     */
    SYSTEMERROR,

    /**
     * 订单不存在
     */
    ORDERNOTEXIST,

    /**
     * 订单已关闭
     */
    ORDERCLOSED,

    /**
     * API 签名错误
     */
    SIGNERROR,

    /**
     * 请使用 post 方法
     */
    REQUIRE_POST_METHOD,

    /**
     * 请检查请求参数是否符合 XML 规则
     */
    XML_FORMAT_ERROR
}
