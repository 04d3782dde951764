/*
 * Holds one travel note's detail under data: title, HTML content, creation time and view count.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;

/**
 * 旅行志详情
 */
public class TravelsDetailEntity implements Serializable {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        private String title;
        /**
         * HTML text.
         */
        private String content;
        /**
         * Kept as the raw string from the reply; nothing here parses it.
         */
        private String createTime;
        /**
         * An int, so it stays 0 when never set.
         */
        private int browseCount;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getBrowseCount() {
            return browseCount;
        }
    }
}
