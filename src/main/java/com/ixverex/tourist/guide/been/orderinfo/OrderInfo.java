/*
 * Serializable order header holding total amount, status, payment deadline and payment method,
 * tied to another business record by its number and type.
 */
package com.ixverex.tourist.guide.been.orderinfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field.
 */
@Data
public class OrderInfo implements Serializable {
    private String id;//编号
    private Date createTime;//创建时间
    private BigDecimal totalCount;//汇总金额
    private Integer status;//订单状态
    private String reason;//取消原因
    private Date paymentTimeLimit;//支付时限
    private String businessNo;//业务编号
    private Integer businessType;//业务类型
    private Integer paymentMethod;//支付方式
}
