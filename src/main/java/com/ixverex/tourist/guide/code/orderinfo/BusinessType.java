/*
 * Business categories for orders, coded 11 to 14 for guide, scenic spot, food and homestay, each
 * with a Chinese label that getMessage returns.
 */
package com.ixverex.tourist.guide.code.orderinfo;

public enum BusinessType {
    TOURIST_GUIDE(11, "向导"),
    SCENIC_SPOT(12, "景点"),
    GOURMET_SHOP(13, "美食"),
    HOMESTAY(14, "民宿");

    BusinessType(Integer code, String message) {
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
