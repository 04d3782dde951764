/*
 * Holds a page of results: a code, counts of items and pages, the current page, and a list of
 * rows. Each row links a guide's full name, an order record, a travel time and a number of days.
 * Values pass through setters and getters unchanged and unchecked, so an empty or null rows list
 * can sit beside a nonzero total. All four classes implement Serializable, which lets a page
 * travel as one serialized object.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;
import java.util.List;

public class OrderFinishEntity implements Serializable {

    private int total;
    private String code;
    /**
     * Not derived from total and rows; if both are set, keeping them consistent is the caller's
     * job.
     */
    private int totalPage;
    private int page;
    /**
     * Null until setRows is called, so callers iterating getRows need a null check.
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
        /**
         * Both object fields stay null unless set, so getTouristGuideUser().getFullName() can
         * throw NullPointerException.
         */
        private TouristGuideUserEntity touristGuideUser;
        private OrderInfoEntity orderInfo;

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

        /**
         * Holds one nullable string and nothing else.
         */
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
            private int totalCount;
            /**
             * Stored without interpretation; no status names are defined in this file.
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
