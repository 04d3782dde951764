/*
 * Says which audit an application asks for (identity, guide, or both) as integer codes 0 to 2 with
 * Chinese labels.
 */
package com.ixverex.tourist.guide.code.touristguide;

public enum ApplyAuthTypeCode {
	IDENTITYAUDIT(0, "身份审核"),
    TOURISTGUIDEAUDIT(1, "向导审核"),
    ALL(2, "全部");
	
	private Integer code;
	private String message;
	public Integer getCode() {
		return code;
	}
	public String getMessage() {
		return message;
	}
	ApplyAuthTypeCode(Integer code, String message) {
		this.code = code;
		this.message = message;
	}
	
}
