/*
 * States of a guide's WeChat settlement detail, each with a Chinese label: 0 in progress, 1
 * succeeded and 2 failed, the same codes as SettleStatus.
 */
package com.ixverex.tourist.guide.code.account;

public enum TouristGuideWeChatSettleDetailCode {
    SETTLEMENT_IN(0, "结算中"),
    SETTLEMENT_OK(1, "结算成功"),
    SETTLEMENT_NO(2,"结算失败");

    TouristGuideWeChatSettleDetailCode(Integer code, String message) {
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
