/*
 * Holds the update-check reply: data carries the new version number, its introduction text, the
 * update and forced-update flags, and the file info. The flags are Integer, so an absent value
 * stays null, and unboxing it into an int would throw.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;

/**
 * 版本更新检查结果
 */
public class AppUpdateBeen implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        private FileInfoExt fileInfoExt;
        private String introduction;
        private String versionNumber;
        /**
         * 1 means an update is available.
         */
        private Integer updateFlag;
        /**
         * 1 means a forced update.
         */
        private Integer way;

        public FileInfoExt getFileInfoExt() {
            return fileInfoExt;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getVersionNumber() {
            return versionNumber;
        }

        public Integer getUpdateFlag() {
            return updateFlag;
        }

        public Integer getWay() {
            return way;
        }

        public static class FileInfoExt implements Serializable {

            private String fullPath;

            /**
             * Returns the fullPath field; the getter name and the field name differ.
             */
            public String getPath() {
                return fullPath;
            }
        }
    }
}
