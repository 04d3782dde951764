/*
 * Reply codes, each pairing a code string with a Chinese user message. A reply is matched by
 * comparing its code string with getCode().
 */
package com.ixverex.tourist.guide.been.common;

public enum OutputCode {
    OK("ELK_000000", "处理成功"),
    PM("ELK_000001", "参数不对"),
    EX("ELK_000002", "系统错误"),
    TX("ELK_000003", "token已过期，请重新登录"),
    /**
     * Client-side only: the response is not JSON.
     */
    DX("ELK_000004", "数据格式错误");

    OutputCode(String code, String message) {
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
