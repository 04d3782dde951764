/*
 * Holds one order's detail fields flat, without a code wrapper: contact strings, travel and back
 * times, a meal-package number and price, party size, days, a remark, and one nested
 * OrderInfoEntity. Methods only assign and return fields, so unset strings and the order part are
 * null and unset ints are 0. Both classes implement Serializable, and OrderInfoEntity is static so
 * it serializes without an outer instance.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;

public class OrderDetailEntiy implements Serializable {
    private String qq;
    private String backTime;
    private String travelTime;
    /**
     * Its accessors are setSetMeal and getSetMeal, derived from this field name.
     */
    private int setMeal;
    /**
     * Stored as text; nothing here parses it or counts it down.
     */
    private String countdown;
    private int personals;
    private String fullName;
    private String remark;
    private String phoneNo;
    /**
     * Null until setOrderInfo runs, so read its fields only after a null check.
     */
    private OrderInfoEntity orderInfo;
    private int days;
    private String weChat;
    /**
     * An int, so only whole amounts fit.
     */
    private int setMealPrice;

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    public void setSetMeal(int setMeal) {
        this.setMeal = setMeal;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public void setPersonals(int personals) {
        this.personals = personals;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setOrderInfo(OrderInfoEntity orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public void setSetMealPrice(int setMealPrice) {
        this.setMealPrice = setMealPrice;
    }

    public void setBackTime(String backTime) {
        this.backTime = backTime;
    }

    public String getQq() {
        return qq;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public int getSetMeal() {
        return setMeal;
    }

    public String getCountdown() {
        return countdown;
    }

    public int getPersonals() {
        return personals;
    }

    public String getFullName() {
        return fullName;
    }

    public String getRemark() {
        return remark;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public OrderInfoEntity getOrderInfo() {
        return orderInfo;
    }

    public int getDays() {
        return days;
    }

    public String getWeChat() {
        return weChat;
    }

    public int getSetMealPrice() {
        return setMealPrice;
    }

    public String getBackTime() {
        return backTime;
    }

    /**
     * Separate from the OrderInfoEntity classes nested in the other order types. Although the
     * fields match, an instance of one cannot be passed where another is expected.
     */
    public static class OrderInfoEntity implements Serializable {
        private String businessNo;
        private String id;
        private int totalCount;
        /**
         * A plain int with no range check.
         */
        private int status;

        public void setBusinessNo(String businessNo) {
            this.businessNo = businessNo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getBusinessNo() {
            return businessNo;
        }

        public String getId() {
            return id;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getStatus() {
            return status;
        }
    }
}
