/*
 * Error and result codes for tourist-guide account settlement, each pairing an "ELK_0150xx" string
 * code with a Chinese message, such as a settle amount larger than the unsettled amount.
 */
package com.ixverex.tourist.guide.code.account;

public enum TouristGuideAccCode {
    ID_EMPTY("ELK_015000", "id不能为空"),
    UNSETTLED_MONEY_INSUFFICIENT_BALANCE_LIMIT("ELK_015001", "未结算余额不足"),
    UNSETTLED_MONEY_SETTLE_LIMIT("ELK_015002", "结算金额不能大于未结算金额"),
    SETTLE_ERROR("ELK_015003", "结算失败"),
    SETTLE_SUCCESS("ELK_015004", "结算成功");

    TouristGuideAccCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
