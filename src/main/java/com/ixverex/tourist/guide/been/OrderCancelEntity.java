/*
 * Models one page of a listing: a code, a total item count, page and totalPage numbers, and a list
 * of RowsEntity entries. Each entry pairs a travel time and a day count with a guide's name and an
 * order record. The classes only store and return values and never check a count against the list,
 * so total, totalPage and rows.size() may disagree. Every nested class is static and Serializable,
 * so a full page can be serialized in one piece.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;
import java.util.List;

public class OrderCancelEntity implements Serializable {

    /**
     * A whole number set from outside; nothing derives it from rows.
     */
    private int total;
    private String code;
    private int totalPage;
    /**
     * No numbering base is enforced here; the value is kept exactly as given.
     */
    private int page;
    /**
     * setRows keeps the list reference itself, so later edits to the caller's list are seen
     * through getRows. Null until set.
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

    public static class RowsEntity implements Serializable {
        private String travelTime;
        private TouristGuideUserEntity touristGuideUser;
        private OrderInfoEntity orderInfo;
        /**
         * Reads 0 when never set.
         */
        private int days;

        public void setTravelTime(String travelTime) {
            this.travelTime = travelTime;
        }

        public void setTouristGuideUser(TouristGuideUserEntity touristGuideUser) {
            this.touristGuideUser = touristGuideUser;
        }

        public void setOrderInfo(OrderInfoEntity orderInfo) {
            this.orderInfo = orderInfo;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getTravelTime() {
            return travelTime;
        }

        public TouristGuideUserEntity getTouristGuideUser() {
            return touristGuideUser;
        }

        public OrderInfoEntity getOrderInfo() {
            return orderInfo;
        }

        public int getDays() {
            return days;
        }

        public static class TouristGuideUserEntity implements Serializable {
            private String fullName;

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public String getFullName() {
                return fullName;
            }
        }

        /**
         * businessNo and id are separate strings; nothing here links or validates them.
         */
        public static class OrderInfoEntity implements Serializable {
            private String businessNo;
            private String id;
            private int totalCount;
            /**
             * A numeric status kept without range checks; no meanings for its values are fixed in
             * these classes.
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
}
