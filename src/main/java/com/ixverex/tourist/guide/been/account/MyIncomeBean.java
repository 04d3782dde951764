/*
 * Holds the income reply: unsettled money as a BigDecimal and the WeChat binding status. Lombok
 * @Data generates the accessors for both classes.
 */
package com.ixverex.tourist.guide.been.account;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 我的收入
 */
@Data
public class MyIncomeBean implements Serializable {

    private DataBean data;

    @Data
    public static class DataBean implements Serializable {

        private BigDecimal unsettledMoney;
        /**
         * 0 = WeChat not bound, 1 = bound.
         */
        private int weChatStatus;
    }
}
