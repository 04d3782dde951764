/*
 * Adds travel and return dates to the order record, along with the linked order, tourist user,
 * guide user, file info and a countdown string.
 */
package com.ixverex.tourist.guide.been.orderinfo;

import com.ixverex.tourist.guide.been.fileinfo.FileInfoExt;
import com.ixverex.tourist.guide.been.tourist.user.TouristUser;
import com.ixverex.tourist.guide.been.touristguide.user.TouristGuideUser;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.Date;

/**
 * Because equals and hashCode skip inherited fields, two records that differ only in inherited
 * fields compare equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class TouristGuideOrderInfoExt extends TouristGuideOrderInfo {

    /**
     * 游客的出游时间
     */
    private Date travelTime;

    /**
     * 预期返回
     */
    private Date backTime;

    private OrderInfo orderInfo;

    private TouristUser touristUser;

    private TouristGuideUser touristGuideUser;

    private FileInfoExt fileInfoExt;


    private String countdown;
}
