/*
 * Carries one page of scenic-area rows plus a code and paging counters, as plain serializable
 * fields. Each RowsBeen holds an id, a name, two int counters, a public selection flag and a
 * nested FileInfoExtBeen. That record's getPath builds an address from a fixed server prefix and
 * the stored fullPath. The wrapper's toString prints the counters and the rows list.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;
import java.util.List;

public class ScenicCityBeen implements Serializable {

    private int total;
    private String code;
    private int totalPage;
    private int page;
    private List<RowsBeen> rows;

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

    public void setRows(List<RowsBeen> rows) {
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

    public List<RowsBeen> getRows() {
        return rows;
    }

    /**
     * Prints rows through List.toString, which calls each element's toString. RowsBeen does not
     * override it, so elements appear as class name and hash code rather than their fields.
     */
    @Override
    public String toString() {
        return "ScenicCityBeen{" +
                "total=" + total +
                ", code='" + code + '\'' +
                ", totalPage=" + totalPage +
                ", page=" + page +
                ", rows=" + rows +
                '}';
    }

    public static class RowsBeen implements Serializable {

        private String id;
        private String name;
        private FileInfoExtBeen fileInfoExt;
        /**
         * Both int counters read 0 until set, and the setters accept any int.
         */
        private int servicedGuide;
        private int newProduct;

        public int getNewProduct() {
            return newProduct;
        }

        public void setNewProduct(int newProduct) {
            this.newProduct = newProduct;
        }

        public void setFileInfoExt(FileInfoExtBeen fileInfoExt) {
            this.fileInfoExt = fileInfoExt;
        }

        /**
         * Public mutable flag with no accessor, read and written directly. It starts false, and no
         * setter in this class touches it.
         */
        public boolean isSelected;

        public void setName(String name) {
            this.name = name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setServicedGuide(int servicedGuide) {
            this.servicedGuide = servicedGuide;
        }

        public FileInfoExtBeen getFileInfoExt() {
            return fileInfoExt;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public int getServicedGuide() {
            return servicedGuide;
        }


        public static class FileInfoExtBeen implements Serializable {
            private String fullPath;
            private String groupName;
            private String path;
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

            // Full URL on the file server
            public String getPath() {
                // String concatenation turns an unset fullPath into the literal text null after
                // the prefix, so callers always get a non-null string. For a fullPath of
                // group1/a.jpg, the result is the prefix, which already ends in a slash, followed
                // directly by group1/a.jpg.
                return "http://203.0.113.10:8089/" + fullPath;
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
