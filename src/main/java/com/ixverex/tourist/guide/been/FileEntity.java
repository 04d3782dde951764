/*
 * Serializable response for one stored file. It pairs a result code with a data block giving the
 * file's name, full name, suffix, size, id, storage group, paths and creation time. Each member is
 * a plain accessor, and toString lists every data field so the object can be logged.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;

public class FileEntity implements Serializable {

    /**
     * Top-level result code, kept as a String.
     */
    private String code;

    private DataEntity data;

    /**
     * Static nested, so it can be built without a FileEntity instance. getData returns null if no
     * block was ever set.
     */
    public static class DataEntity  implements Serializable{

        private String fullPath;
        private String path;
        private String fileName;
        private String groupName;
        /**
         * Held as an int, so it ranges up to Integer.MAX_VALUE and reads 0 when unset.
         */
        private int fileSize;
        private String createTime;
        private String fileSuffix;
        private String id;
        private String fullFileName;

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

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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
            return fullPath;
        }

        public String getPath() {
            return fullPath;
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

        public String getCreateTime() {
            return createTime;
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

        /**
         * Prints string fields in quotes and fileSize unquoted. A null string shows as the word
         * null inside quotes, for example fileName='null'.
         */
        @Override
        public String toString() {
            return "DataEntity{" +
                    "fullPath='" + fullPath + '\'' +
                    ", path='" + path + '\'' +
                    ", fileName='" + fileName + '\'' +
                    ", groupName='" + groupName + '\'' +
                    ", fileSize=" + fileSize +
                    ", createTime='" + createTime + '\'' +
                    ", fileSuffix='" + fileSuffix + '\'' +
                    ", id='" + id + '\'' +
                    ", fullFileName='" + fullFileName + '\'' +
                    '}';
        }

    }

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


}
