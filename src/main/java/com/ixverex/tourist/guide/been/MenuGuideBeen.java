/*
 * Holds a two-level record: a code string beside a DataBeen of counts, statuses and a name, which
 * may in turn carry a FileInfoExtBeen of file location strings. Each type only stores what its
 * setters are given and returns it through getters, with no checks, defaults or derived values, so
 * the order of calls does not matter. All three classes implement Serializable so a whole
 * MenuGuideBeen, nested parts included, can go through Java object serialization.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;

public class MenuGuideBeen implements Serializable {

    /**
     * Null until setCode is called, since no default is assigned.
     */
    private String code;
    /**
     * Held by reference, so later changes made through the returned DataBeen also show up in this
     * object.
     */
    private DataBeen data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBeen data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public DataBeen getData() {
        return data;
    }

    /**
     * Static nested class, so it can be built and serialized without an enclosing MenuGuideBeen.
     * It must stay Serializable or serializing the outer object fails with
     * NotSerializableException.
     */
    public static class DataBeen implements Serializable {
        /**
         * The int counters and status fields read 0 until set, so a 0 cannot tell an unset value
         * from a real zero.
         */
        private int browseCount;
        private int highScoreCount;
        private String fullName;
        private int applyAuthType;
        private int likeCount;
        private int cardStatus;
        private int status;
        /**
         * Null unless setFileInfoExt is called, so callers must check for null before reading its
         * fields.
         */
        private FileInfoExtBeen fileInfoExt;
        /**
         * Separate from cardStatus: each is set and read on its own, and nothing here ties one to
         * the other.
         */
        private int touristGuideCardStatus;

        public int getTouristGuideCardStatus() {
            return touristGuideCardStatus;
        }

        public void setTouristGuideCardStatus(int touristGuideCardStatus) {
            this.touristGuideCardStatus = touristGuideCardStatus;
        }

        public void setBrowseCount(int browseCount) {
            this.browseCount = browseCount;
        }

        public void setHighScoreCount(int highScoreCount) {
            this.highScoreCount = highScoreCount;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setApplyAuthType(int applyAuthType) {
            this.applyAuthType = applyAuthType;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public void setCardStatus(int cardStatus) {
            this.cardStatus = cardStatus;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getBrowseCount() {
            return browseCount;
        }

        public int getHighScoreCount() {
            return highScoreCount;
        }

        public String getFullName() {
            return fullName;
        }

        public int getApplyAuthType() {
            return applyAuthType;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getCardStatus() {
            return cardStatus;
        }

        public int getStatus() {
            return status;
        }

        public void setFileInfoExt(FileInfoExtBeen fileInfoExt) {
            this.fileInfoExt = fileInfoExt;
        }

        public FileInfoExtBeen getFileInfoExt() {
            return fileInfoExt;
        }

        /**
         * Groups four location strings, each null until its own setter runs.
         */
        public static class FileInfoExtBeen implements Serializable {

            private String createTime;
            private String groupName;
            private String fullPath;
            private String path;

            /**
             * Returns the stored fullPath as given, without joining groupName or path onto it.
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

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getPath() {
                return fullPath;
            }

            public String getGroupName() {
                return groupName;
            }

            /**
             * createTime stays a raw string, with no date parsing or format check here.
             */
            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
