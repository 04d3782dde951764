/*
 * Mutable, serializable tourist account record, filled by plain setters; Lombok generates the
 * getters, toString, equals and hashCode over all ten fields.
 */
package com.ixverex.tourist.guide.been.tourist.user;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Equals and hashCode use every field, so changing a field of an instance held as a HashSet
 * element or HashMap key makes the collection lose track of it.
 */
@Getter
@ToString
@EqualsAndHashCode
public class TouristUser implements Serializable {
    private String id;
    private String phoneNo;
    private String portraitFid;
    private String petName;
    private Integer sex;
    private Integer accType;
    private String passwd;
    private Date createTime;
    private String post;
    private String businessNo;

    public void setAccType(Integer accType) {
        this.accType = accType;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    /**
     * Keeps the caller's Date object itself, so later changes to that object show through
     * getCreateTime.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPortraitFid(String portraitFid) {
        this.portraitFid = portraitFid;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }
}
