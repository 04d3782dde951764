package com.tormevia.citypicker.widget.wheel;

/**
 * Wheel adapter interface.
 */

public interface WheelAdapter {

    /**
     * 获取数量
     * @return the items count
     */
    int getItemsCount();

    /**
     * 根据索引获取item
     *
     * @param index the item index
     * @return the wheel item text or null
     */
    String getItem(int index);

    /**
     * 获取item的最大长度
     * @return maximum item length or -1 if unknown
     */
    int getMaximumLength();
}
