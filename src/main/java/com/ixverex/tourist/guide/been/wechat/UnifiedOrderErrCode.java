package com.ixverex.tourist.guide.been.wechat;

/**
 * Names must stay exactly equal to the returned err_code strings, since renaming a constant breaks
 * valueOf lookup on the unified order response.
 */
public enum UnifiedOrderErrCode {
    /**
     * 商户无权限，请商户前往申请
     */
    NOAUTH,

    /**
     * 超过最大金额
     */
    AMOUNT_LIMIT,

    /**
     * 参数错误，请检查参数
     */
    PARAM_ERROR,

    /**
     * Openid错误，请检查Openid和appid是否匹配，或者Openid格式是否正确
     */
    OPENID_ERROR,

    /**
     * 余额不足，请用户充值或更换支付卡后再支付
     */
    NOTENOUGH,

    /**
     * 系统错误，请用相同参数重新调用
     */
    SYSTEMERROR,

    /**
     * 指定支付方式
     */
    NAME_MISMATCH,

    /**
     * 签名错误，请检查签名方式或签名参数。主要原因是验证签名工具中 URL 转义没做，
     * 或者 expose_mch_id 传参数的时候没有转化为string
     */
    SIGN_ERROR,

    /**
     * 请检查XML参数格式是否正确，或者是否漏传参数
     */
    XML_ERROR,

    /**
     * 请检查 body 参数是否有问题
     */
    FATAL_ERROR,

    /**
     * 请到商户平台确认该笔交易是否成功，避免重复支付。避免重复支付可调用订单查询接口，
     * 查询交易是否成功，如果交易失败，需要更新商户订单号，重新发起支付；再次发起支付不影
     * 响已支付成功的交易。
     */
    CA_ERROR
}
