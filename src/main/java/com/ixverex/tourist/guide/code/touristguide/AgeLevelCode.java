/*
 * Defines five guide age bands, each with an integer code and lower and upper age limits;
 * neighbouring bands meet without overlap, for example 25 then 26.
 */
package com.ixverex.tourist.guide.code.touristguide;

/**
 * <p>
 * 年龄级别code
 * </p>
 */
public enum AgeLevelCode {
    LEVEL0(0,18,25),
    LEVEL1(1,26,30),
    LEVEL2(2,31,40),
    LEVEL3(3,41,49),
    /**
     * This is the one band with no upper limit, so getUpperLimit returns null here and callers
     * must treat the range as open-ended.
     */
    LEVEL4(4,50,null),
    ;

    private Integer code;
    private Integer lowerLimit;
    private Integer upperLimit;


    public Integer getCode() {
        return code;
    }

    public Integer getLowerLimit() {
        return lowerLimit;
    }

    public Integer getUpperLimit() {
        return upperLimit;
    }

    AgeLevelCode(Integer code, Integer lowerLimit, Integer upperLimit) {
        this.code = code;
        this.lowerLimit = lowerLimit;
        this.upperLimit = upperLimit;
    }
}
