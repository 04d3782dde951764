package com.ixverex.tourist.guide.been.account;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 平台帐号
 */
@Data
public class PlatformAcc implements Serializable {


    /**
     * id : 平台帐户ID
     * unsettledMoney : 尚未结算
     * settledMoney : 已结算
     * refundMoney : 退款总额
     * totalIncomeMoney : 总收入
     * totalIncomeCount : 总收入笔数
     * monthIncomeMoney : 月收入金额
     * monthIncomeCount : 月收入笔数
     */

    private String id;
    /**
     * The money fields are BigDecimal, so amounts keep exact decimals; compare them with
     * compareTo, since equals also checks scale.
     */
    private BigDecimal unsettledMoney;
    private BigDecimal settledMoney;
    private BigDecimal refundMoney;
    private BigDecimal totalIncomeMoney;
    /**
     * The counts are Integer and stay null when absent.
     */
    private Integer totalIncomeCount;
    private BigDecimal monthIncomeMoney;
    private Integer monthIncomeCount;

}
