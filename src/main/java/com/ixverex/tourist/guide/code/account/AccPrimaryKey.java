/*
 * Names the platform's accounts, each pairing a string id with a Chinese display name that the two
 * getters return.
 */
package com.ixverex.tourist.guide.code.account;

public enum AccPrimaryKey {
    PLATFORM("1", "平台账户"),
    PLATFORM_WECHAT("1", "平台微信账户"),
    PLATFORM_ALIPAY("1", "平台支付宝账户");

    AccPrimaryKey(String id, String name) {
        this.id = id;
        this.name = name;
    }

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
