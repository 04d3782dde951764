/*
 * Holds string constants for serial numbers rather than a code and label pair: a module key and
 * the prefix for guide numbers.
 */
package com.ixverex.tourist.guide.code.touristguide;

/**
 * <p>
 * 序列号枚举code
 * </p>
 */
public enum SerialnumberCode {
    NUMBERMODULE("tourist_guide_no", "向导模块"),
    /**
     * The prefix is stored as text, so a leading digit pattern like this is kept exactly as
     * written.
     */
    NUMBERPREFIX("11", "向导编号前缀"),

    ;
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    SerialnumberCode(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
