/*
 * Adds a start date, an end date and a list of dates to the calendar order record.
 */
package com.ixverex.tourist.guide.been.orderinfo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.Date;
import java.util.List;

/**
 * Equality and toString cover only these three fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class TouristGuideOrderInfoCalendarExt extends TouristGuideOrderInfoCalendar {
    /**
     * 开始时间
     */
    private Date startTime;
    /**
     * 结束时间
     */
    private Date endTime;

    private List<Date> days;
}
