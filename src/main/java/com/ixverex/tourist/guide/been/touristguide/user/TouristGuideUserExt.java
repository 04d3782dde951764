/*
 * Guide user extended with avatar file info, session token, applied identity type, remaining
 * verification days and ban reason.
 */
package com.ixverex.tourist.guide.been.touristguide.user;

import com.ixverex.tourist.guide.been.fileinfo.FileInfoExt;
import com.ixverex.tourist.guide.code.touristguide.ApplyAuthTypeCode;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * With callSuper unset, toString, equals and hashCode cover only the five fields declared here,
 * not those of TouristGuideUser.
 */
@ToString
@EqualsAndHashCode
@Getter
public class TouristGuideUserExt extends TouristGuideUser {
    private FileInfoExt fileInfoExt;
    private String token;
    /**
     * Starts as the ALL code for each new instance; the setter may replace it, even with null.
     */
    private Integer applyAuthType = ApplyAuthTypeCode.ALL.getCode();
    private Integer remainDays;//剩余认证天数
    private String reason;//身份被禁原因

    /*
     *申请身份记录
     * */
    public void setApplyAuthType(Integer applyAuthType) {
        this.applyAuthType = applyAuthType;
    }

    public void setFileInfoExt(FileInfoExt fileInfoExt) {
        this.fileInfoExt = fileInfoExt;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /*
     *剩余认证天数
     * */
    public void setRemainDays(Integer remainDays) {
        this.remainDays = remainDays;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
