/*
 * Serializable response for one guide's profile: a code string and a data block of personal
 * details and prices, plus one file record and a list of file records. Compared with
 * GuideAllMsgEntity, personalityLabels is a single string here, and age and liveLife are boxed
 * Integers that may be null. The class only stores and returns values: there is no parsing,
 * validation or copying. Every nested type is static and serializable, so the whole tree can be
 * serialized together.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;
import java.util.List;

public class GuideMsgEntity implements Serializable {

    /**
     * Result code kept as a String.
     */
    private String code;
    private DataEntity data;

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

    /**
     * Payload block. Every field has its own setter, and each has a matching getter except
     * fileInfo, which is reached through getFileInfo.
     */
    public static class DataEntity implements Serializable {

        private String hometown;
        private int sex;
        /**
         * Primitive ints, like sex and setMeal, default to 0 when never set, so a 0 price cannot
         * be told apart from a missing one.
         */
        private int notCarPrice;
        private int setMeal;
        private String phoneNo;
        private String petName;
        private String  specialDesc;
        /**
         * One String rather than the integer-keyed map used in GuideAllMsgEntity. Nothing in this
         * class splits it into separate labels.
         */
        private String personalityLabels;
        /**
         * Boxed, so null means the value was absent. Unboxing it into an int while it is null
         * throws NullPointerException.
         */
        private Integer liveLife;
        private String post;
        private String lang;
        private String personalDesc;
        /**
         * Boxed like liveLife, so callers should check for null before doing arithmetic with it.
         */
        private Integer age;
        /**
         * A single file record, held separately from the fileInfos list and built from the smaller
         * FileInfo type.
         */
        private FileInfo fileInfo;
        /**
         * A list of full file records, null when never set. Its elements carry name, suffix, size
         * and id in addition to the path data.
         */
        private List<FileInfosEntity> fileInfos;

        public FileInfo getFileInfo() {
            return fileInfo;
        }

        public void setFileInfo(FileInfo fileInfo) {
            this.fileInfo = fileInfo;
        }

        public void setHometown(String hometown) {
            this.hometown = hometown;
        }

        public void setNotCarPrice(int notCarPrice) {
            this.notCarPrice = notCarPrice;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSetMeal(int setMeal) {
            this.setMeal = setMeal;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public void setPetName(String petName) {
            this.petName = petName;
        }


        public void setSpecialDesc(String specialDesc) {
            this.specialDesc = specialDesc;
        }

        public void setPersonalityLabels(String personalityLabels) {
            this.personalityLabels = personalityLabels;
        }

        public void setLiveLife(Integer liveLife) {
            this.liveLife = liveLife;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public void setFileInfos(List<FileInfosEntity> fileInfos) {
            this.fileInfos = fileInfos;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setPersonalDesc(String personalDesc) {
            this.personalDesc = personalDesc;
        }

        public void setAge(Integer age) {
            this.age = age;
        }

        public String getHometown() {
            return hometown;
        }

        public int getNotCarPrice() {
            return notCarPrice;
        }

        public int getSex() {
            return sex;
        }

        public int getSetMeal() {
            return setMeal;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getPetName() {
            return petName;
        }

        public String getSpecialDesc() {
            return specialDesc;
        }

        public String getPersonalityLabels() {
            return personalityLabels;
        }

        public Integer getLiveLife() {
            return liveLife;
        }

        public String getPost() {
            return post;
        }

        public List<FileInfosEntity> getFileInfos() {
            return fileInfos;
        }

        public String getLang() {
            return lang;
        }

        public String getPersonalDesc() {
            return personalDesc;
        }

        public Integer getAge() {
            return age;
        }

        /**
         * Full file record with the same field set as FileEntity.DataEntity: paths, names, suffix,
         * group, id, creation time and an int size.
         */
        public static class FileInfosEntity implements Serializable {

            private String createTime;
            private String fileName;
            /**
             * int size, which reads 0 when unset.
             */
            private int fileSize;
            private String fileSuffix;
            private String fullFileName;
            private String fullPath;
            private String groupName;
            private String id;
            private String path;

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

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFileSize(int fileSize) {
                this.fileSize = fileSize;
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

            public String getCreateTime() {
                return createTime;
            }

            public int getFileSize() {
                return fileSize;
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
        }
        /**
         * Reduced file record holding only full path, relative path, group and creation time, all
         * as strings.
         */
        public static class FileInfo implements Serializable {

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
