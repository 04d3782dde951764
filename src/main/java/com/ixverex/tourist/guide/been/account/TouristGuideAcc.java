/*
 * Wraps a code string around a nested DataEntity carrying money amounts and head counts plus
 * touristGuideUserId; both levels are serializable Lombok @Data beans.
 */
package com.ixverex.tourist.guide.been.account;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class TouristGuideAcc implements Serializable{


    private String code;

    private DataEntity data;


    @Data
    public static class DataEntity implements Serializable{
        private String id;
        private BigDecimal unsettledMoney;
        private BigDecimal settledMoney;
        private BigDecimal refundMoney;
        private BigDecimal totalIncomeMoney;
        private Integer totalIncomeCount;
        private BigDecimal monthIncomeMoney;
        private Integer monthIncomeCount;
        /**
         * This field is not in the other account beans.
         */
        private String touristGuideUserId;
    }
}
