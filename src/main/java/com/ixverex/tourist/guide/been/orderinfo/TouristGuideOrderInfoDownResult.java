/*
 * Adds a countdown string, the linked order and a simplified guide user to the order record.
 */
package com.ixverex.tourist.guide.been.orderinfo;

import com.ixverex.tourist.guide.been.touristguide.user.TouristGuideUserExtSimple;
import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Jackson leaves null fields out of the JSON, and equality skips inherited fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TouristGuideOrderInfoDownResult extends TouristGuideOrderInfo {

    private String countdown;

    private OrderInfo orderInfo;

    private TouristGuideUserExtSimple touristGuideUser;
}
