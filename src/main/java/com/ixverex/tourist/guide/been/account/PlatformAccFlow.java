package com.ixverex.tourist.guide.been.account;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 平台帐号交易流水
 */
@Data
public class PlatformAccFlow implements Serializable {


    /**
     * id : 流水ID
     * collectionName : 收款人姓名
     * collectionPhoneNo : 收款人手机号
     * paymentName : 付款人姓名
     * paymentPhoneNo : 付款人手机号
     * transMoney : 成交金额
     * beforeTransMoney:成交前金额
     * afterTransMoney:成交后金额
     * commissionMoney : 本次佣金
     * transType : 交易类型
     * paymentMethod : 支付方式
     * transTime : 交易时间
     * businessDesc : 业务描述
     */

    private String id;
    private String collectionName;
    private String collectionPhoneNo;
    private String paymentName;
    private String paymentPhoneNo;
    /**
     * Amounts are BigDecimal, so they should be compared with compareTo, since equals also checks
     * scale.
     */
    private BigDecimal transMoney;
    private BigDecimal beforeTransMoney;
    private BigDecimal afterTransMoney;
    private BigDecimal commissionMoney;
    /**
     * Kept as a raw Integer code and never checked here; it is null when absent.
     */
    private Integer transType;
    /**
     * The Date is stored by reference, and the Lombok accessors do not copy it.
     */
    private Date transTime;
    private String businessDesc;
    private Integer paymentMethod;

}
