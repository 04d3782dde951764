/*
 * Serializable record of one settlement, holding the amount, balances before and after it, status,
 * time and owning guide user id.
 */
package com.ixverex.tourist.guide.been.account;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class TouristGuideAlipaySettleDetail implements Serializable {

    private String id;

    private BigDecimal settleMoney;

    private BigDecimal beforeSettleMoney;

    private BigDecimal afterSettleMoney;

    private Integer settleStatus;

    private Date settleTime;

    private String touristGuideUserId;
}
