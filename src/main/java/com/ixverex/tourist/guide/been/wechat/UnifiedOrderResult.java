/*
 * Adds the reply status fields, error details and prepay ID to the unified-order fields it
 * inherits, keeping every value as a string.
 */
package com.ixverex.tourist.guide.been.wechat;

import lombok.Data;

@Data
public class UnifiedOrderResult extends UnifiedOrder {
    /**
     * <p>
     * SUCCESS/FAIL
     * </p>
     * <p>
     * 此字段是通信标识，非交易标识，交易是否成功需要查看result_code来判断
     * </p>
     */
    private String return_code;

    /**
     * 返回信息，如非空，为错误原因签名失败参数格式校验错误
     */
    private String return_msg;

    /**
     * 业务结果
     */
    private String result_code;

    /**
     * 错误代码
     */
    private String err_code;

    /**
     * 错误代码描述
     */
    private String err_code_des;

    /**
     * 预支付交易会话标识，用于后续接口调用中使用，该值有效期为2小时
     */
    private String prepay_id;
}
