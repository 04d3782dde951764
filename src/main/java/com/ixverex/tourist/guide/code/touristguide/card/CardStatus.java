/*
 * Tracks a guide certificate's verification state as primitive int codes 0 to 3 (unverified,
 * verifying, verified, failed), so getCode never returns null.
 */
package com.ixverex.tourist.guide.code.touristguide.card;

/**
 * 导游证状态
 */
public enum CardStatus {
    NN(0,"未认证"),
    ING(1,"认证中"),
    HX(2,"已认证"),
    FX(3, "认证失败")
    ;

    private int code;
    private String message;


    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    CardStatus(int code, String message){
        this.code = code;
        this.message = message;
    }

}
