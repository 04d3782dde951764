package com.ixverex.tourist.guide.been.orderinfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * Links to its OrderInfo through orderInfoId; the amount is kept as an exact BigDecimal.
 */
@Data
public class TouristGuideOrderInfo implements Serializable {
    private String id;
    private Date travelTime;//游玩出发时间
    private Date backTime;//游玩返回时间
    private Integer days;//游玩天数
    private Integer personals;//出行人数
    private Integer setMeal;//套餐类型
    private BigDecimal setMealPrice;//套餐价格
    private String touristGuideUserId;//向导账户
    private String touristUserId;//游客账户
    private String fullName;//姓名
    private String phoneNo;//手机号
    private String weChat;//微信号
    private String qq;//qq号
    private String remark;//备注
    private String orderInfoId;//订单id
}
