/*
 * Extends the unified-order result with payment-completion details, such as the transaction ID,
 * cash and coupon amounts and the finish time, all held as strings.
 */
package com.ixverex.tourist.guide.been.wechat;

import lombok.Data;

@Data
public class UnifiedOrderNotifyResult extends UnifiedOrderResult {

    /**
     * 用户是否关注公众账号，Y-关注，N-未关注，仅在公众账号类型支付有效
     */
    private String is_subscribe;

    /**
     * 银行类型，采用字符串类型的银行标识，银行类型见银行列表
     */
    private String bank_type;

    /**
     * 现金支付金额订单现金支付金额
     */
    private String cash_fee;

    /**
     * 货币种类，符合ISO4217标准的三位字母代码，默认人民币：CNY，其他值列表详见货币类型
     */
    private String cash_fee_type;

    /**
     * 代金券或立减优惠金额<=订单总金额，订单总金额-代金券或立减优惠金额=现金支付金额
     */
    private String coupon_fee;

    /**
     * 代金券或立减优惠使用数量
     */
    private String coupon_count;

    /**
     * CASH券或立减优惠ID,$nCASH券ID
     */
    private String coupon_id_$n;

    /**
     * 单个代金券或立减优惠支持金额
     */
    private String coupon_fee_$n;

    /**
     * 微信支付订单号
     */
    private String transaction_id;

    /**
     * 支付完成时间，格式为yyyyMMddHHmmss，如2009年12月27日9点10分10秒表示为20091227091010。其他详见时间规则
     */
    private String time_end;
}
