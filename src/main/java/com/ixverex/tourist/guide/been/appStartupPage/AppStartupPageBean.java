package com.ixverex.tourist.guide.been.appStartupPage;

import java.io.Serializable;

/**
 * 启动页图片
 */
public class AppStartupPageBean implements Serializable {

    private String code;
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {

        private String fullPath;
        /**
         * Compared with the stored value to decide whether to download the image again.
         */
        private String createTime;

        public String getPath() {
            return fullPath;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
