/*
 * Pages through order rows. The top level carries code, total, totalPage and page, plus a list of
 * RowsEntity, each pairing travel time text and a day count with a guide name and an order record.
 * Methods only assign and return values, so the only defaults are Java's null and 0. Nested
 * classes are static and Serializable, so the page can be serialized as a unit.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;
import java.util.List;

public class OrderGatherEntity implements Serializable {

    /**
     * Stored as given; an empty rows list does not reset it to 0.
     */
    private int total;
    private String code;
    private int totalPage;
    private int page;
    /**
     * Only the reference is stored, so the list stays shared with whoever passed it in.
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
     * Has the same four fields as the row types of the other list classes, but is a distinct type.
     */
    public static class RowsEntity implements Serializable {
        private String travelTime;
        private TouristGuideUserEntity touristGuideUser;
        private OrderInfoEntity orderInfo;
        /**
         * 0 until set by setDays.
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
         * totalCount is an int kept as given; businessNo and id are independent strings with no
         * link checked between them.
         */
        public static class OrderInfoEntity implements Serializable {
            private int totalCount;
            private String businessNo;
            private String id;
            /**
             * An unchecked int: any value, negatives included, is accepted.
             */
            private int status;

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public void setBusinessNo(String businessNo) {
                this.businessNo = businessNo;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public String getBusinessNo() {
                return businessNo;
            }

            public String getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
