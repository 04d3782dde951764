/*
 * Serializable response object holding a code string and a data block. The data block carries an
 * application status, an auth type, a reason text and an uploaded file's location details. Each
 * member is a plain getter or setter with no validation. The nested types are static, so either
 * can be created without an enclosing instance.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;

public class CertificateBeen implements Serializable {

    /**
     * Kept as a String, so compare it with equals, not ==.
     */
    private String code;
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
     * Payload part of the response. getData returns null when no data block was set.
     */
    public static class DataBeen implements Serializable {

        private FileInfoExtBeen fileInfoExt;
        /**
         * Primitive int, so when it is never set it reads as 0, which cannot be told apart from a
         * real 0.
         */
        private int applyAuthType;
        private String reason;
        /**
         * Primitive int as well, with the same 0 default when unset.
         */
        private int touristGuideCardStatus;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setFileInfoExt(FileInfoExtBeen fileInfoExt) {
            this.fileInfoExt = fileInfoExt;
        }

        public void setApplyAuthType(int applyAuthType) {
            this.applyAuthType = applyAuthType;
        }

        public void setTouristGuideCardStatus(int touristGuideCardStatus) {
            this.touristGuideCardStatus = touristGuideCardStatus;
        }

        public FileInfoExtBeen getFileInfoExt() {
            return fileInfoExt;
        }

        public int getApplyAuthType() {
            return applyAuthType;
        }

        public int getTouristGuideCardStatus() {
            return touristGuideCardStatus;
        }

        /**
         * Describes one stored file by full path, relative path, storage group and creation time,
         * all kept as strings.
         */
        public static class FileInfoExtBeen implements Serializable {

            private String fullPath;
            private String path;
            private String groupName;
            private String createTime;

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

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
