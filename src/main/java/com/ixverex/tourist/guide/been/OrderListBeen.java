/*
 * Holds one page of order rows as a plain serializable value object. The top level carries a code
 * string, paging counters (total, page, totalPage) and the rows list. Each RowsBeen nests a guide
 * user, a file record, an order record and a tourist user. Every method is a bare getter or
 * setter, so values come out exactly as they went in, with no validation, defaulting or
 * derivation. Object fields read null and int fields read 0 until set.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OrderListBeen implements Serializable {

    /**
     * Counters are stored as given: nothing checks that page lies within totalPage or that total
     * matches the size of rows.
     */
    private int total;
    private String code;
    private int totalPage;
    private int page;
    private List<RowsBeen> rows;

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

    /**
     * Keeps the caller's list reference, so later changes to that list show through getRows. A
     * null argument makes getRows return null.
     */
    public void setRows(List<RowsBeen> rows) {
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

    public List<RowsBeen> getRows() {
        return rows;
    }

    /**
     * One order entry. The scalar fullName and touristGuideUserId sit beside the nested
     * touristGuideUser, which has its own fullName and id. No setter keeps the two in step, so
     * each must be set on its own.
     */
    public static class RowsBeen implements Serializable {

        private String travelTime;
        private TouristGuideUserBeen touristGuideUser;
        private FileInfoExtBeen fileInfoExt;
        private OrderInfoBeen orderInfo;
        /**
         * Boxed, so it is null when unset, and unboxing getDays() into an int in that case throws
         * NullPointerException.
         */
        private Integer days;
        private String touristGuideUserId;
        private String fullName;
        private TouristUserBeen touristUser;
        /**
         * Held as text: nothing here computes it from travelTime or days.
         */
        private String countdown;

        public String getCountdown() {
            return countdown;
        }

        public void setCountdown(String countdown) {
            this.countdown = countdown;
        }

        public void setTravelTime(String travelTime) {
            this.travelTime = travelTime;
        }

        public void setTouristGuideUser(TouristGuideUserBeen touristGuideUser) {
            this.touristGuideUser = touristGuideUser;
        }

        public void setFileInfoExt(FileInfoExtBeen fileInfoExt) {
            this.fileInfoExt = fileInfoExt;
        }

        public void setOrderInfo(OrderInfoBeen orderInfo) {
            this.orderInfo = orderInfo;
        }

        public void setDays(Integer days) {
            this.days = days;
        }

        public String getTravelTime() {
            return travelTime;
        }

        public TouristGuideUserBeen getTouristGuideUser() {
            return touristGuideUser;
        }

        public FileInfoExtBeen getFileInfoExt() {
            return fileInfoExt;
        }

        public OrderInfoBeen getOrderInfo() {
            return orderInfo;
        }

        public Integer getDays() {
            return days;
        }

        public String getTouristGuideUserId() {
            return touristGuideUserId;
        }

        public void setTouristGuideUserId(String touristGuideUserId) {
            this.touristGuideUserId = touristGuideUserId;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public TouristUserBeen getTouristUser() {
            return touristUser;
        }

        public void setTouristUser(TouristUserBeen touristUser) {
            this.touristUser = touristUser;
        }

        /**
         * Nested guide record with an id and a fullName, separate from the row-level
         * touristGuideUserId and fullName.
         */
        public static class TouristGuideUserBeen implements Serializable {

            private String fullName;
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public String getFullName() {
                return fullName;
            }
        }

        public static class FileInfoExtBeen implements Serializable {

            private String fullPath;
            private String path;
            private String groupName;

            public String getFullPath() {
                return fullPath;
            }

            public void setFullPath(String fullPath) {
                this.fullPath = fullPath;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getPath() {
                return fullPath;
            }

            public String getGroupName() {
                return groupName;
            }
        }

        public static class OrderInfoBeen implements Serializable {

            private String businessNo;
            private String id;
            /**
             * BigDecimal keeps the value exact rather than going through floating point. It stays
             * null until setTotalCount is called.
             */
            private BigDecimal totalCount;
            /**
             * Boxed like days, so it is null when unset: check for null before unboxing, or
             * compare with equals.
             */
            private Integer status;

            public void setBusinessNo(String businessNo) {
                this.businessNo = businessNo;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTotalCount(BigDecimal totalCount) {
                this.totalCount = totalCount;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public String getBusinessNo() {
                return businessNo;
            }

            public String getId() {
                return id;
            }

            public BigDecimal getTotalCount() {
                return totalCount;
            }

            public Integer getStatus() {
                return status;
            }
        }

        public static class TouristUserBeen implements Serializable {

            private String petName;

            public String getPetName() {
                return petName;
            }

            public void setPetName(String petName) {
                this.petName = petName;
            }
        }
    }
}
