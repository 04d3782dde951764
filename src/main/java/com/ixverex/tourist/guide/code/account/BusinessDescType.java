/*
 * Maps numeric business-record codes to two Chinese descriptions, one worded for the tourist and
 * one for the tourist guide. The static lookups scan the constants to turn a stored code into
 * either text.
 */
package com.ixverex.tourist.guide.code.account;

public enum BusinessDescType {
    BOOKING(0, "预订了TA的向导服务", "预订了我的向导服务"),
    CANCEL_TRAVEL(1, "取消了出行", "TA取消了出行"),
    CANCEL_SERVICE(2, "TA取消了向导服务", null),
    SETTLE(3, "结算到微信钱包", "结算到微信钱包"),
    QUESTION_RELEASE(4, "抛出了一个问题", null),
    QUESTION_DELETE(5, "问题涉及违规内容,已被平台撤回", null),
    QUESTION_EXPIRED(6, "问题已过期", null),
    ANSWER_ACCEPT(7, "采纳了我的回答", null),
    REWARD_HE(8, "打赏了TA的旅行志", null),
    REWARD_ME(9, "打赏了我的旅行志", null),
    TOURIST_GUIDE_REFUSE(10, "向导拒绝了订单", null);

    /**
     * A null touristGuideMessage means the constant has no guide-side wording.
     */
    BusinessDescType(Integer code, String touristMessage, String touristGuideMessage) {
        this.code = code;
        this.touristMessage = touristMessage;
        this.touristGuideMessage = touristGuideMessage;
    }

    private Integer code;
    private String touristMessage;
    private String touristGuideMessage;

    public Integer getCode() {
        return code;
    }

    public String getTouristMessage() {
        return touristMessage;
    }

    public String getTouristGuideMessage() {
        return touristGuideMessage;
    }

    /**
     * Scans values() in order and returns "" when nothing matches, including a null code, since
     * equals(null) is false; for example, 3 yields the settle-to-wallet text.
     */
    public static String fromCodeToTouristMessage(Integer code) {
        for (BusinessDescType statusCode : BusinessDescType.values()) {
            if (statusCode.getCode().equals(code)) {
                return statusCode.getTouristMessage();
            }
        }
        return "";
    }

    /**
     * An unknown code gives "", but a known code with no guide wording, such as 2, returns null,
     * so callers must handle both.
     */
    public static String fromCodeToTouristGuideMessage(Integer code) {
        for (BusinessDescType statusCode : BusinessDescType.values()) {
            if (statusCode.getCode().equals(code)) {
                return statusCode.getTouristGuideMessage();
            }
        }
        return "";
    }
}
