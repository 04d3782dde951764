/*
 * Holds an income-detail response: a code string and a list of rows, each row being one
 * transaction with an amount, two integer type codes, a time already rendered as text, a source id
 * and an attached file reference. Lombok's @Data generates accessors, equals, hashCode and
 * toString for the outer class only. The nested row and file classes carry no Lombok annotation,
 * so any field added there needs its own hand-written getter and setter.
 */
package com.ixverex.tourist.guide.been.account;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class TouristGuideInComeDetail implements Serializable {
    private String code;
    private List<RowsBean> rows;

    /**
     * Each row is one transaction entry from the rows list, and it relies on the explicit
     * accessors below rather than on generated ones.
     */
    public static class RowsBean {
        private int businessDescType;
        private FileInfoBean fileInfo;
        private String fromId;
        private String id;
        /**
         * Held as a double, unlike the BigDecimal amounts in the WeChat account classes, so adding
         * 0.1 and 0.2 here gives 0.30000000000000004 rather than 0.3.
         */
        private double transMoney;
        /**
         * Kept as preformatted text, so nothing in this class parses it or orders rows by time.
         */
        private String transTimeToString;
        private int transType;

        public int getBusinessDescType() {
            return businessDescType;
        }

        public void setBusinessDescType(int businessDescType) {
            this.businessDescType = businessDescType;
        }

        public FileInfoBean getFileInfo() {
            return fileInfo;
        }

        public void setFileInfo(FileInfoBean fileInfo) {
            this.fileInfo = fileInfo;
        }

        public String getFromId() {
            return fromId;
        }

        public void setFromId(String fromId) {
            this.fromId = fromId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getTransMoney() {
            return transMoney;
        }

        public void setTransMoney(double transMoney) {
            this.transMoney = transMoney;
        }

        public String getTransTimeToString() {
            return transTimeToString;
        }

        public void setTransTimeToString(String transTimeToString) {
            this.transTimeToString = transTimeToString;
        }

        public int getTransType() {
            return transType;
        }

        public void setTransType(int transType) {
            this.transType = transType;
        }

        /**
         * Pairs a full path string with a shorter path string for the file attached to a
         * transaction.
         */
        public static class FileInfoBean {
            private String fullPath;
            private String path;

            public String getFullPath() {
                return fullPath;
            }

            public void setFullPath(String fullPath) {
                this.fullPath = fullPath;
            }

            public String getPath() {
                return fullPath;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
