/*
 * Plain serializable holders for a paged result: the outer object keeps counts, a code and a list
 * of rows, and each row nests an order record and a guide user record. No method computes or
 * checks anything. Every setter stores its argument as given and every getter returns the stored
 * value, so the tree is filled through setters and read back through getters with no derived
 * state. The nested classes are static, so each level can be built without an instance of the
 * enclosing one.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;
import java.util.List;

public class WaitServiceEntity implements Serializable {


    /**
     * No check ties total, totalPage and page to each other or to the size of rows; they hold
     * whatever was set, and stay 0 when never set.
     */
    private int total;
    private String code;
    private int totalPage;
    private int page;
    /**
     * Null until setRows is called; the list is stored and returned by reference, so a caller
     * changing it changes this object's rows too.
     */
    private List<RowsEntity> rows;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(List<RowsEntity> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public String getCode() {
        return code;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getPage() {
        return page;
    }

    public List<RowsEntity> getRows() {
        return rows;
    }

    /**
     * One entry of rows; days and the int fields of OrderInfoEntity default to 0, so a zero cannot
     * be told apart from a value that was never set.
     */
    public static class RowsEntity implements Serializable {

        private int days;
        private String travelTime;
        private OrderInfoEntity orderInfo;
        private TouristGuideUserEntity touristGuideUser;

        public void setDays(int days) {
            this.days = days;
        }

        public void setTravelTime(String travelTime) {
            this.travelTime = travelTime;
        }

        public void setOrderInfo(OrderInfoEntity orderInfo) {
            this.orderInfo = orderInfo;
        }

        public void setTouristGuideUser(TouristGuideUserEntity touristGuideUser) {
            this.touristGuideUser = touristGuideUser;
        }

        public int getDays() {
            return days;
        }

        public String getTravelTime() {
            return travelTime;
        }

        public OrderInfoEntity getOrderInfo() {
            return orderInfo;
        }

        public TouristGuideUserEntity getTouristGuideUser() {
            return touristGuideUser;
        }

        public static class OrderInfoEntity implements Serializable{

            private String businessNo;
            private String id;
            private int totalCount;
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

        /**
         * Carries only fullName, which stays null when never set.
         */
        public static class TouristGuideUserEntity implements Serializable{

            private String fullName;

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public String getFullName() {
                return fullName;
            }
        }
    }
}
