package com.ixverex.tourist.guide.utils;

import java.util.ArrayList;

/**
 * 选中图片的共享列表
 */
public class BimpListUtil {

    /**
     * Static, so the value lives for the whole process and every caller shares it.
     */
    public static int max = 0;

    /**
     * Paths of the selected pictures, shared by the guide info screens.
     */
    public static ArrayList<String> tempSelectBitmap = new ArrayList<String>();
}
