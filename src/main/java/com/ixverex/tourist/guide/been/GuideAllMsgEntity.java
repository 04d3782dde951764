/*
 * Serializable holder for a guide's full profile, built and read only through accessors. It holds
 * contact and personal details, two prices, a set-meal value and integer-keyed maps for
 * personality labels and areas. It also keeps file references both as plain strings and as
 * UploadFileEntity objects, plus a cover picture given by id and path. The class has no logic
 * beyond these accessors and toString.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GuideAllMsgEntity implements Serializable {


    private String hometown;
    private int sex;
    /**
     * The two prices are ints with no unit recorded here, and both read 0 when unset.
     */
    private int notCarPrice;
    private int hadCarPrice;
    private int setMeal;
    private String phoneNo;
    private String petName;
    private String specialDesc;
    /**
     * The setter stores the given map by reference, so changes the caller makes afterwards show
     * through this object. areaMap and netPicMap are stored the same way.
     */
    private Map<Integer, String> personalityLabels;
    private String post;
    private int liveLife;
    /**
     * File references kept as plain strings, next to uploadFileEntities, which holds whole
     * objects.
     */
    private List<String> fileInfos;
    private String lang;
    private String personalDesc;


    private Map<Integer, String> areaMap;
    private int age;//年龄
    private String coverFid;
    private String coverPath;

    /**
     * The only map here keyed by String rather than Integer.
     */
    private Map<String, String> netPicMap;


    /**
     * Stored by reference, like the maps, and left out of toString.
     */
    private List<UploadFileEntity> uploadFileEntities;

    public List<UploadFileEntity> getUploadFileEntities() {
        return uploadFileEntities;
    }

    public void setUploadFileEntities(List<UploadFileEntity> uploadFileEntities) {
        this.uploadFileEntities = uploadFileEntities;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getCoverFid() {
        return coverFid;
    }

    public void setCoverFid(String coverFid) {
        this.coverFid = coverFid;
    }

    public Map<String, String> getNetPicMap() {
        return netPicMap;
    }

    public void setNetPicMap(Map<String, String> netPicMap) {
        this.netPicMap = netPicMap;
    }

    public Map<Integer, String> getAreaMap() {
        return areaMap;
    }

    public void setAreaMap(Map<Integer, String> areaMap) {
        this.areaMap = areaMap;
    }

    public int getHadCarPrice() {
        return hadCarPrice;
    }

    public void setHadCarPrice(int hadCarPrice) {
        this.hadCarPrice = hadCarPrice;
    }

    public void setHomeTown(String hometown) {
        this.hometown = hometown;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setNotCarPrice(int notCarPrice) {
        this.notCarPrice = notCarPrice;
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

    public void setPersonalityLabels(Map<Integer, String> personalityLabels) {
        this.personalityLabels = personalityLabels;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setLiveLife(int liveLife) {
        this.liveLife = liveLife;
    }

    public void setFileInfos(List<String> fileInfos) {
        this.fileInfos = fileInfos;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setPersonalDesc(String personalDesc) {
        this.personalDesc = personalDesc;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getHometown() {
        return hometown;
    }

    public int getSex() {
        return sex;
    }

    public int getNotCarPrice() {
        return notCarPrice;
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

    public Map<Integer, String> getPersonalityLabels() {
        return personalityLabels;
    }

    public String getPost() {
        return post;
    }

    public int getLiveLife() {
        return liveLife;
    }

    public List<String> getFileInfos() {
        return fileInfos;
    }

    public String getLang() {
        return lang;
    }

    public String getPersonalDesc() {
        return personalDesc;
    }

    public int getAge() {
        return age;
    }


    /**
     * Lists every field except uploadFileEntities, coverFid, coverPath and netPicMap. Maps and
     * lists print through their own toString, and personalityLabels is additionally wrapped in
     * quotes. phoneNo appears in the output.
     */
    @Override
    public String toString() {
        return "GuideAllMsgEntity{" +
                "hometown='" + hometown + '\'' +
                ", sex=" + sex +
                ", notCarPrice=" + notCarPrice +
                ", hadCarPrice=" + hadCarPrice +
                ", setMeal=" + setMeal +
                ", phoneNo='" + phoneNo + '\'' +
                ", petName='" + petName + '\'' +
                ", specialDesc='" + specialDesc + '\'' +
                ", personalityLabels='" + personalityLabels + '\'' +
                ", post='" + post + '\'' +
                ", liveLife=" + liveLife +
                ", fileInfos=" + fileInfos +
                ", lang='" + lang + '\'' +
                ", personalDesc='" + personalDesc + '\'' +
                ", areaMap=" + areaMap +
                ", age=" + age +
                '}';
    }
}
