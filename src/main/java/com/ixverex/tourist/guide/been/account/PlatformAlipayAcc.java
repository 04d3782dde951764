package com.ixverex.tourist.guide.been.account;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class PlatformAlipayAcc implements Serializable{
    /**
     * unsettledMoney : 未结算
     * settledMoney : 已结算
     * refundMoney : 申请退款
     * totalIncomeMoney : 入账总金额
     * totalIncomeCount : 总人次
     * monthIncomeMoney : 本月收入
     * monthIncomeCount : 本月人次
     */

    private String id;
    private BigDecimal unsettledMoney;
    private BigDecimal settledMoney;
    private BigDecimal refundMoney;
    private BigDecimal totalIncomeMoney;
    private Integer totalIncomeCount;
    private BigDecimal monthIncomeMoney;
    private Integer monthIncomeCount;
}
