/*
 * Holds one account's money amounts and head counts as a serializable bean; Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString.
 */
package com.ixverex.tourist.guide.been.account;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class PlatformWeChatAcc implements Serializable{
    private String id;
    private BigDecimal unsettledMoney;
    private BigDecimal settledMoney;
    private BigDecimal refundMoney;
    private BigDecimal totalIncomeMoney;
    /**
     * Counts are Integer objects, so an unset count stays null rather than zero.
     */
    private Integer totalIncomeCount;
    private BigDecimal monthIncomeMoney;
    private Integer monthIncomeCount;
}
