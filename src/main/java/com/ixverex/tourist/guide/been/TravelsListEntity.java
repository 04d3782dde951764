/*
 * Holds one page of travel-note rows with a code and paging counters. Each RowsEntity has an id, a
 * title, an int status, browse and favorite counters, two time strings and a nested cover file
 * record. All access goes through plain getters and setters with no checks, so values read back
 * exactly as stored. Int fields read 0 until set.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;
import java.util.List;

public class TravelsListEntity  implements Serializable {
    /**
     * Paging counters are stored as given: nothing checks page against totalPage, or total against
     * rows.size().
     */
    private int total;
    private String code;
    private int totalPage;
    private int page;
    /**
     * The same list object passed to setRows, or null if it was never set.
     */
    private List<RowsEntity> rows;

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

    public void setRows(List<RowsEntity> rows) {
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

    public List<RowsEntity> getRows() {
        return rows;
    }

    /**
     * One travel-note row. All fields are private and reached only through the accessors below.
     */
    public static class RowsEntity implements Serializable{

        /**
         * browseCount, existFavorite and status are primitive ints, so a missing value and an
         * explicit 0 look the same to readers.
         */
        private int browseCount;
        /**
         * Null until set, so readers must check it before calling its getters.
         */
        private CoverFileInfoExtBeen coverFileInfoExt;
        private String createTime;
        private int existFavorite;
        private String id;
        private String title;
        private int status;
        /**
         * Independent of createTime: nothing derives one from the other, so both must be set if
         * both are shown.
         */
        private String createTimeToString;

        public String getCreateTimeToString() {
            return createTimeToString;
        }

        public void setCreateTimeToString(String createTimeToString) {
            this.createTimeToString = createTimeToString;
        }

        public void setExistFavorite(int existFavorite) {
            this.existFavorite = existFavorite;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setBrowseCount(int browseCount) {
            this.browseCount = browseCount;
        }

        public void setCoverFileInfoExt(CoverFileInfoExtBeen coverFileInfoExt) {
            this.coverFileInfoExt = coverFileInfoExt;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getExistFavorite() {
            return existFavorite;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getBrowseCount() {
            return browseCount;
        }

        public CoverFileInfoExtBeen getCoverFileInfoExt() {
            return coverFileInfoExt;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Static nested cover file record with fullPath, path and groupName strings.
         */
        public static class CoverFileInfoExtBeen implements Serializable{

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
    }
}
