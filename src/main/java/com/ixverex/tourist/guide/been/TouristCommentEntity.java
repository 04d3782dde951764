/*
 * Holds one page of tourist comments with a code and paging counters. Each RowsEntity carries an
 * id, content, a float score, two time strings, the commenting user's petName and a file record.
 * Every member is a bare accessor, so nothing formats, parses or checks these values on the way in
 * or out.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;
import java.util.List;

public class TouristCommentEntity  implements Serializable{
    /**
     * Counters are plain ints stored as given; total and totalPage are not computed from rows.
     */
    private int total;
    private String code;
    private int totalPage;
    private int page;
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

    /**
     * Stores the list reference itself, so the wrapper and the caller share one list.
     */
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
     * One comment. createTimeToString is declared after its accessors, which Java allows.
     */
    public static class RowsEntity implements Serializable{
        private String createTime;
        /**
         * Null until set, so getTouristUser().getPetName() throws NullPointerException for a row
         * without a user.
         */
        private TouristUserEntity touristUser;
        private FileInfoExtEntity fileInfoExt;
        private String id;
        private String content;
        /**
         * A float that reads 0.0 when not set, the same as an explicit zero.
         */
        private float score;

        public String getCreateTimeToString() {
            return createTimeToString;
        }

        public void setCreateTimeToString(String createTimeToString) {
            this.createTimeToString = createTimeToString;
        }

        /**
         * Kept apart from createTime: setting one leaves the other unchanged, and no method here
         * formats createTime into this string.
         */
        private String createTimeToString;

        public void setScore(float score) {
            this.score = score;
        }

        public void setTouristUser(TouristUserEntity touristUser) {
            this.touristUser = touristUser;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFileInfoExt(FileInfoExtEntity fileInfoExt) {
            this.fileInfoExt = fileInfoExt;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public float getScore() {
            return score;
        }

        public TouristUserEntity getTouristUser() {
            return touristUser;
        }

        public String getCreateTime() {
            return createTime;
        }

        public FileInfoExtEntity getFileInfoExt() {
            return fileInfoExt;
        }

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
        /**
         * Static nested, so it can be created without a RowsEntity instance.
         */
        public static class TouristUserEntity implements Serializable{
            private String petName;
            public void setPetName(String petName) {
                this.petName = petName;
            }

            public String getPetName() {
                return petName;
            }
        }

        /**
         * File record holding fullPath, path and groupName as plain strings.
         */
        public static class FileInfoExtEntity implements Serializable{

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
