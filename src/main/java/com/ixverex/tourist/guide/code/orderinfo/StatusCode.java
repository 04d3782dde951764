/*
 * Order lifecycle states with integer codes 0 to 16, each holding the label shown to the tourist
 * and the label shown to the guide. The static lookups turn a stored code into either label.
 */
package com.ixverex.tourist.guide.code.orderinfo;

public enum StatusCode {
    WAIT_PAYMENT(0, "待付款", null),
    IN_PAYMENT(1, "付款中", null),
    PAYMENT_FAIL(2, "已关闭", null),
    PAYMENT(3,  "待出行", "待服务"),
    TRAVEL_REFUNDING(4, "已取消", "用户取消出行"),
    SERVICE_REFUNDING(5, "向导取消服务", "已取消"),
    TRAVEL_REFUND(6, "已取消", "用户取消出行"),
    SERVICE_REFUND(7, "向导取消服务", "已取消"),
    TRAVEL_REFUND_FAIL(8, "已取消", "用户取消出行"),
    SERVICE_REFUND_FAIL(9, "向导取消服务", "已取消"),
    IN(10, "出行中", "服务中"),
    WAIT_SOURCE_COLLECTION(11, "待评价", "待收款"),
    IN_ACCOUNT(12, "完成", "待收款"),
    ACCOUNTED(13, "完成","完成"),
    ACCOUNT_FAIL(14, "完成","完成"),
    WAIT_DETERMINE(15, "待确定", "待确定"),
    GUIDER_REFUSE(16, "向导已拒单", "已拒单");

    /**
     * A null touristGuideMessage, as on codes 0 to 2, means there is no guide-side label; many
     * states share labels, so a label cannot identify its code.
     */
    StatusCode(Integer code, String touristMessage, String touristGuideMessage) {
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
     * Scans values() in order; for example, 12 gives 完成, while an unknown or null code gives "".
     */
    public static String fromCodeToTouristMessage(Integer code) {
        for (StatusCode statusCode : StatusCode.values()) {
            if (statusCode.getCode().equals(code)) {
                return statusCode.getTouristMessage();
            }
        }
        return "";
    }

    /**
     * Returns null rather than "" for a known code without a guide label, such as 1.
     */
    public static String fromCodeToTouristGuideMessage(Integer code) {
        for (StatusCode statusCode : StatusCode.values()) {
            if (statusCode.getCode().equals(code)) {
                return statusCode.getTouristGuideMessage();
            }
        }
        return "";
    }
}
