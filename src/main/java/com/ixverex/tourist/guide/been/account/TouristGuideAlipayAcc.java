/*
 * Serializable per-user account summary of unsettled, settled and refunded amounts and of lifetime
 * and monthly income totals with counts, linked to a guide user by id.
 */
package com.ixverex.tourist.guide.been.account;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class TouristGuideAlipayAcc implements Serializable {

    private String id;

    private BigDecimal unsettledMoney;

    private BigDecimal settledMoney;

    private BigDecimal refundMoney;

    private BigDecimal totalIncomeMoney;

    private Integer totalIncomeCount;

    private BigDecimal monthIncomeMoney;

    private Integer monthIncomeCount;

    private String touristGuideUserId;
}
