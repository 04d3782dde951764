package com.ixverex.tourist.guide.been.orderinfo;

import lombok.Data;

/**
 * @see com.ixverex.tourist.guide.been.orderinfo.OrderInfo
 */
@Data
public class OrderInfoExt extends OrderInfo {
    /**
     * 支付倒计时
     */
    private String countdown;
}
