/*
 * Settlement states, each an integer code with a Chinese label: 0 in progress, 1 succeeded, 2
 * failed.
 */
package com.ixverex.tourist.guide.code.account;

public enum SettleStatus {
    IN(0, "结算中"),
    SUCCESS(1, "结算成功"),
    FAIL(2,"结算失败");

    SettleStatus(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    private Integer code;
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
