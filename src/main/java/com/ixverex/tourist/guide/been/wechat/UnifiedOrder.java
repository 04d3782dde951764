/*
 * Declares no fields or methods and, unlike the bean types, is not Serializable.
 */
package com.ixverex.tourist.guide.been.wechat;

public class UnifiedOrder {
}
