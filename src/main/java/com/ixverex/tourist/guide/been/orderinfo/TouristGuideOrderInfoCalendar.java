/*
 * Serializable record pairing a guide account with a creation time under its own id.
 */
package com.ixverex.tourist.guide.been.orderinfo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class TouristGuideOrderInfoCalendar implements Serializable {
    private String id;
    private String touristGuideUserId;//向导账户
    private Date createTime;//创建时间
}
