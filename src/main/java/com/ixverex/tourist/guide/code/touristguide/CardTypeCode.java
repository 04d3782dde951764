/*
 * Enumerates identity document types (ID card, temporary ID, passport, household register, social
 * security card) as integer codes 0 to 4 with Chinese labels.
 */
package com.ixverex.tourist.guide.code.touristguide;

/**
 * <p>
 * 证件类型
 * </p>
 */
public enum CardTypeCode {
    IDENTITY(0, "身份证"),
    TMPIDENTITY(1, "临时身份证"),
    PASSPORT(2, "护照"),
    RESIDENCE(3, "户口本"),
    SINCARD(4, "社保卡"),
    ;
    private Integer code;
    private String message;

    CardTypeCode(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
