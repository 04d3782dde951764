/*
 * Describes one scenic area's detail response: a code string and a DataEntity. The DataEntity
 * holds address, introduction, name, score, price and opening details, plus a list of cover file
 * records. All members are plain getters and setters, so callers read back exactly what was
 * stored. The nested CoverFileIdListEntity is a static class and can be built without a
 * DataEntity.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;
import java.util.List;

public class ScenicDetailEntity  implements Serializable{

    /**
     * Response code as text; this class does not interpret it.
     */
    private String code;

    /**
     * Null until setData is called, so readers must check it before reaching the detail fields.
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
    public static class DataEntity implements Serializable{
        private String address;
        /**
         * Set independently of coverFileIdList: setting the list does not update it, so a value of
         * 3 stays 3 even if the list holds one entry.
         */
        private int coverFileCount;
        private String introduction;
        private String name;
        /**
         * A double that reads 0.0 when never set, which looks the same as a real score of zero.
         */
        private double score;
        /**
         * priceWay and openWay are bare int codes kept next to their text counterparts, price and
         * openTimes. No method here relates a code to its text.
         */
        private int priceWay;
        private String price;
        private int openWay;
        /**
         * Keeps the list reference as passed in: getCoverFileIdList returns that same object, or
         * null if it was never set.
         */
        private List<CoverFileIdListEntity> coverFileIdList;
        private String openTimes;

        public int getOpenWay() {
            return openWay;
        }

        public void setOpenWay(int openWay) {
            this.openWay = openWay;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCoverFileIdList(List<CoverFileIdListEntity> coverFileIdList) {
            this.coverFileIdList = coverFileIdList;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setOpenTimes(String openTimes) {
            this.openTimes = openTimes;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCoverFileCount(int coverFileCount) {
            this.coverFileCount = coverFileCount;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setPriceWay(int priceWay) {
            this.priceWay = priceWay;
        }

        public String getAddress() {
            return address;
        }

        public List<CoverFileIdListEntity> getCoverFileIdList() {
            return coverFileIdList;
        }

        public double getScore() {
            return score;
        }

        public String getOpenTimes() {
            return openTimes;
        }

        public String getName() {
            return name;
        }

        public int getCoverFileCount() {
            return coverFileCount;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getPriceWay() {
            return priceWay;
        }
        /**
         * Static nested record for one cover file: name, size, suffix, storage group, id and
         * paths.
         */
        public static class CoverFileIdListEntity implements Serializable{

            private String fileName;
            /**
             * An int, so sizes above Integer.MAX_VALUE cannot be held here.
             */
            private int fileSize;
            private String fileSuffix;
            private String fullFileName;
            private String fullPath;
            private String groupName;
            private String id;
            private String path;

            public void setFullPath(String fullPath) {
                this.fullPath = fullPath;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public void setFileSize(int fileSize) {
                this.fileSize = fileSize;
            }

            public void setFileSuffix(String fileSuffix) {
                this.fileSuffix = fileSuffix;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setFullFileName(String fullFileName) {
                this.fullFileName = fullFileName;
            }

            public String getFullPath() {
                return this.fullPath;
            }

            public String getPath() {
                return this.fullPath;
            }

            public String getFileName() {
                return fileName;
            }

            public String getGroupName() {
                return groupName;
            }

            public int getFileSize() {
                return fileSize;
            }

            public String getFileSuffix() {
                return fileSuffix;
            }

            public String getId() {
                return id;
            }

            public String getFullFileName() {
                return fullFileName;
            }
        }

    }

}
