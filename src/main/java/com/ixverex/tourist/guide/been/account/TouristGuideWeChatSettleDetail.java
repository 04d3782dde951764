/*
 * Holds one page of settlement records: total count, current page, page count, a code string and
 * the rows, each with a time string, an integer status and a BigDecimal amount. @Data covers both
 * classes, and the row class's hand-written setters take the place of Lombok's own.
 */
package com.ixverex.tourist.guide.been.account;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class TouristGuideWeChatSettleDetail implements Serializable {
    private int total;
    private String code;
    private int totalPage;
    private int page;
    private List<RowsEntity> rows;



    @Data
    public static class RowsEntity implements  Serializable{
        private String settleTime;
        private int settleStatus;
        private BigDecimal settleMoney;


        public void setSettleMoney(BigDecimal settleMoney) {
            this.settleMoney = settleMoney;
        }

        public void setSettleStatus(int settleStatus) {
            this.settleStatus = settleStatus;
        }

        public void setSettleTime(String settleTime) {
            this.settleTime = settleTime;
        }

    }
}
