/*
 * Lighter guide user view that adds only avatar file info.
 */
package com.ixverex.tourist.guide.been.touristguide.user;

import com.ixverex.tourist.guide.been.fileinfo.FileInfoExt;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Equals and hashCode compare fileInfoExt alone, so any two instances whose file info is equal, or
 * null in both, are equal.
 */
@ToString
@EqualsAndHashCode
@Getter
public class TouristGuideUserExtSimple extends TouristGuideUser {
    private FileInfoExt fileInfoExt;

    public void setFileInfoExt(FileInfoExt fileInfoExt) {
        this.fileInfoExt = fileInfoExt;
    }
}
