/*
 * Represents a paged list of orders: a code, total, page, totalPage, and a rows list whose entries
 * join a guide name, an order record, a travel time and a day count. Nothing computes paging; the
 * four numbers and the list are whatever the setters received. Its nested classes match those in
 * OrderCancelEntity, OrderFinishEntity and OrderGatherEntity field for field, but they are
 * distinct types, so rows cannot move between these lists without copying each field.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;
import java.util.List;

public class OrderEntity implements Serializable {

    /**
     * An int, so totals above Integer.MAX_VALUE cannot be held.
     */
    private int total;
    private String code;
    private int totalPage;
    private int page;
    /**
     * The list passed to setRows is kept, not copied. Serializing needs the list implementation
     * itself to be Serializable.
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
     * Static nested, so rows exist without an outer OrderEntity; Serializable, so the list
     * serializes.
     */
    public static class RowsEntity implements Serializable {
        private TouristGuideUserEntity touristGuideUser;
        private OrderInfoEntity orderInfo;

        /**
         * travelTime is text that is never parsed; days is an int that reads 0 until set.
         */
        private String travelTime;
        private int days;

        public void setTouristGuideUser(TouristGuideUserEntity touristGuideUser) {
            this.touristGuideUser = touristGuideUser;
        }

        public void setOrderInfo(OrderInfoEntity orderInfo) {
            this.orderInfo = orderInfo;
        }

        public void setTravelTime(String travelTime) {
            this.travelTime = travelTime;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public TouristGuideUserEntity getTouristGuideUser() {
            return touristGuideUser;
        }

        public OrderInfoEntity getOrderInfo() {
            return orderInfo;
        }

        public String getTravelTime() {
            return travelTime;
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

        public static class OrderInfoEntity implements Serializable {
            private String businessNo;
            private String id;
            /**
             * totalCount is stored as given; nothing sums it from other fields.
             */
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
    }
}
