/*
 * Serializable record of one money movement between a collecting and a paying party, each named
 * with a phone number, holding the amount and the balances around it.
 */
package com.ixverex.tourist.guide.been.account;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class TouristGuideAccFlow implements Serializable {

    private String id;

    private String collectionName;

    private String collectionPhoneNo;

    private String paymentName;

    private String paymentPhoneNo;

    private BigDecimal transMoney;

    private BigDecimal beforeTransMoney;

    private BigDecimal afterTransMoney;

    private BigDecimal commissionMoney;

    private Integer transType;

    private Date transTime;

    private String businessDesc;

    private Integer paymentMethod;
}
