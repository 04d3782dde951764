/*
 * Guide booking input bundled with its order header.
 */
package com.ixverex.tourist.guide.been.orderinfo;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Equality ignores inherited fields; the two dates here shadow the parent's.
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = false)
public class TouristGuideOrderInfoAdd extends TouristGuideOrderInfo {
    //游玩出发时间
    private Date travelTime;
    //游玩返回时间
    private Date backTime;
    private OrderInfo orderInfo;
}
