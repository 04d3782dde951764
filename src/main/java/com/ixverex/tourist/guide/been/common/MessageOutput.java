/*
 * Generic holder for a reply's data payload; Lombok @Data supplies the accessors.
 */
package com.ixverex.tourist.guide.been.common;

import lombok.Data;

/**
 * 接口返回的data部分
 */
@Data
public class MessageOutput<T> {

    private T data;
}
