/*
 * Serializable result that holds an order id, a Pay object and a countdown string.
 */
package com.ixverex.tourist.guide.been.orderinfo;

import com.ixverex.tourist.guide.been.wechat.Pay;
import lombok.Data;

import java.io.Serializable;

/**
 * Lombok generates accessors, equals, hashCode and toString over these fields.
 */
@Data
public class TouristGuideOrderInfoResult implements Serializable {

    private String touristGuideOrderInfoId;
    private Pay pay;

    private String countdown;
}
