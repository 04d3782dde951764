/*
 * Holds one page of searched scenic rows alongside a code and paging counters. Each row has a
 * name, an id and a local chosen flag. Setters store values as given, and only the row type
 * overrides toString.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;
import java.util.List;

public class SearchScenicBeen implements Serializable {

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

    public static class RowsBeen implements Serializable {
        /**
         * Starts false and changes only through setChosen. The accessor is named getChosen rather
         * than isChosen, so callers must use that name.
         */
        private boolean isChosen;

        public boolean getChosen() {
            return isChosen;
        }

        public void setChosen(boolean chosen) {
            isChosen = chosen;
        }

        private String name;
        private String id;

        public void setName(String name) {
            this.name = name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        /**
         * Prints name, id and the chosen flag, quoting the two strings, so a null name prints as
         * name='null'.
         */
        @Override
        public String toString() {
            return "RowsBeen{" +
                    "name='" + name + '\'' +
                    ", id='" + id + '\'' +
                    ", isChosen=" + isChosen +
                    '}';
        }
    }
}
