/*
 * Lombok's @Data generates accessors, equals, hashCode and toString for a code plus nested
 * unsettledMoney and weChatStatus.
 */
package com.ixverex.tourist.guide.been.account;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 去结算实体
 */
@Data
public class GoSettleEntity implements Serializable {

    private String code;
    private DataEntity data;


    @Data
    public static class DataEntity implements Serializable{

        private BigDecimal unsettledMoney;
        private Integer weChatStatus;
    }


}
