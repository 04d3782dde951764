/*
 * Tourist user extended with session token, avatar file and guide status.
 */
package com.ixverex.tourist.guide.been.tourist.user;

import com.ixverex.tourist.guide.been.fileinfo.FileInfoExt;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Lombok here ignores inherited fields, since callSuper is unset: toString, equals and hashCode
 * use only token, fileExt and touristGuideUserStatus, so users with different ids can compare
 * equal.
 */
@ToString
@EqualsAndHashCode
@Getter
public class TouristUserExt extends TouristUser {
    private String token;
    private FileInfoExt fileExt;//头像信息文件
    private Integer touristGuideUserStatus;

    /*
     *头像信息文件
     * */
    public void setFileExt(FileInfoExt fileExt) {
        this.fileExt = fileExt;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /*
     *本人对于别人的导游状态
     * */
    public void setTouristGuideUserStatus(Integer touristGuideUserStatus) {
        this.touristGuideUserStatus = touristGuideUserStatus;
    }
}
