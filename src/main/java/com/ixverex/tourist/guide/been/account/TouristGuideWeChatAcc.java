/*
 * Holds one tour guide's WeChat account totals: money split into unsettled, settled and refunded
 * amounts, overall and monthly income with their transaction counts, and the owning user id. @Data
 * generates the getters, equals, hashCode and toString, and Lombok uses the explicit setters below
 * in place of its own.
 */
package com.ixverex.tourist.guide.been.account;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class TouristGuideWeChatAcc implements Serializable {

    private String id;            //主键id
    /**
     * These BigDecimal fields start as null, and the generated equals also compares scale, so 1.0
     * and 1.00 make two objects unequal.
     */
    private BigDecimal unsettledMoney;        //未结算金额
    private BigDecimal settledMoney;    //已结算金额
    private BigDecimal refundMoney;     //退款金额
    private BigDecimal totalIncomeMoney;        //总收益
    /**
     * These Integer counts may be null, and unboxing a null count into an int throws
     * NullPointerException.
     */
    private Integer totalIncomeCount; //总收益笔数
    private BigDecimal monthIncomeMoney;        //月收益
    private Integer monthIncomeCount; //月收益笔数
    private String touristGuideUserId;        //用户id

    public void setId(String id) {
        this.id = id;
    }

    public void setMonthIncomeCount(Integer monthIncomeCount) {
        this.monthIncomeCount = monthIncomeCount;
    }

    public void setMonthIncomeMoney(BigDecimal monthIncomeMoney) {
        this.monthIncomeMoney = monthIncomeMoney;
    }

    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }

    public void setSettledMoney(BigDecimal settledMoney) {
        this.settledMoney = settledMoney;
    }

    public void setTotalIncomeCount(Integer totalIncomeCount) {
        this.totalIncomeCount = totalIncomeCount;
    }

    public void setTotalIncomeMoney(BigDecimal totalIncomeMoney) {
        this.totalIncomeMoney = totalIncomeMoney;
    }

    public void setTouristGuideUserId(String touristGuideUserId) {
        this.touristGuideUserId = touristGuideUserId;
    }

    public void setUnsettledMoney(BigDecimal unsettledMoney) {
        this.unsettledMoney = unsettledMoney;
    }

}
