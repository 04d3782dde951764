/*
 * Wraps a single order's details: a code plus a DataEntity holding contact fields, travel and back
 * times, meal-package numbers, party size, a remark, and nested parts for the guide, a file, the
 * order record and the tourist. Each nested class is static and Serializable, which Java
 * serialization needs because DataEntity holds them as fields. All members are plain storage with
 * no validation, so unset strings and objects stay null and unset ints read 0. Unlike
 * OrderDetailEntiy, which is flat, this form wraps the details under a code and adds guide, file
 * and tourist parts.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;

public class OrderDetailBeen implements Serializable {

    private String code;
    /**
     * Null until setData is called, so getData().getFullName() on a fresh instance throws
     * NullPointerException.
     */
    private DataEntity data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Fields are independent: for example, touristGuideUserId and the touristGuideUser object are
     * set separately, and nothing keeps them consistent.
     */
    public static class DataEntity implements Serializable {
        private String qq;
        private String backTime;
        private String travelTime;
        /**
         * setMeal and setMealPrice are separate ints; no price is looked up or computed from
         * setMeal here.
         */
        private int setMeal;
        /**
         * countdown is stored as a string, so no timer or arithmetic runs on it here.
         */
        private String countdown;
        /**
         * personals and days read 0 when unset.
         */
        private int personals;
        private String fullName;
        private String remark;
        private String phoneNo;
        /**
         * Stored apart from touristGuideUser, so setting one does not update the other.
         */
        private String touristGuideUserId;
        private TouristGuideUserEntity touristGuideUser;
        private FileInfoExtEntity fileInfoExt;
        private OrderInfoEntity orderInfo;
        private int days;
        private String weChat;
        /**
         * An int, so a fractional price cannot be held in this field.
         */
        private int setMealPrice;
        /**
         * Null unless supplied.
         */
        private TouristUserEntity touristUser;

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setTravelTime(String travelTime) {
            this.travelTime = travelTime;
        }

        /**
         * Named setSetMeal because the field itself is called setMeal. Tools that pair accessors
         * with properties by JavaBeans naming would lose the link if only one side were renamed.
         */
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

        public void setTouristGuideUser(TouristGuideUserEntity touristGuideUser) {
            this.touristGuideUser = touristGuideUser;
        }

        public void setFileInfoExt(FileInfoExtEntity fileInfoExt) {
            this.fileInfoExt = fileInfoExt;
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

        public TouristGuideUserEntity getTouristGuideUser() {
            return touristGuideUser;
        }

        public FileInfoExtEntity getFileInfoExt() {
            return fileInfoExt;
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

        public String getTouristGuideUserId() {
            return touristGuideUserId;
        }

        public void setTouristGuideUserId(String touristGuideUserId) {
            this.touristGuideUserId = touristGuideUserId;
        }

        public TouristUserEntity getTouristUser() {
            return touristUser;
        }

        public void setTouristUser(TouristUserEntity touristUser) {
            this.touristUser = touristUser;
        }

        /**
         * Holds only fullName and phoneNo, each null until set.
         */
        public static class TouristGuideUserEntity implements Serializable {
            private String fullName;
            private String phoneNo;

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public String getFullName() {
                return fullName;
            }

            public String getPhoneNo() {
                return phoneNo;
            }

            public void setPhoneNo(String phoneNo) {
                this.phoneNo = phoneNo;
            }
        }

        /**
         * Shaped like the file part in MenuGuideBeen but without createTime.
         */
        public static class FileInfoExtEntity implements Serializable {
            private String groupName;
            private String fullPath;
            private String path;

            /**
             * Returns fullPath unchanged; groupName and path are not combined into it.
             */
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

        /**
         * Has the same four fields as the order records in the listing classes, but is declared
         * separately so this class stands alone.
         */
        public static class OrderInfoEntity implements Serializable {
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
         * Reached through getTouristUser, so check that result before calling getPetName.
         */
        public static class TouristUserEntity implements Serializable{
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
