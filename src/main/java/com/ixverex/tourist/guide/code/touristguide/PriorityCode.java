/*
 * Defines listing sort orders (best rated, best selling, lowest price, highest price) as integer
 * codes 0 to 3 with Chinese labels.
 */
package com.ixverex.tourist.guide.code.touristguide;

public enum PriorityCode {
    SCORE_HIGH(0, "好评优先"),
    SELL(1, "销量优先"),
    PRICE_LOWER(2, "价格最低"),
    PRICE_HIGH(3, "价格最高");
	
	private Integer code;
	private String message;
	
	public Integer getCode() {
		return code;
	}
	public String getMessage() {
		return message;
	}
	PriorityCode(Integer code, String message) {
		this.code = code;
		this.message = message;
	}
	
}
