/*
 * Date patterns used by DateUtils. Declaration order matters: DateUtils tries the values in order,
 * so the longest pattern is tried first.
 */
package com.ixverex.tourist.guide.utils;

/**
 * 日期格式
 */
public enum DateStyle {
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
    YYYY_MM_DD("yyyy-MM-dd"),
    MM_DD_HH_MM("MM-dd HH:mm");

    DateStyle(String value) {
        this.value = value;
    }

    private String value;

    public String getValue() {
        return value;
    }
}
