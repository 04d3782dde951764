package com.ixverex.tourist.guide.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本信息
 */
public class VersionManageUtil {

    /**
     * The app's versionName, or "" if it can't be read.
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns empty text rather than throwing when the package info cannot be read.
            return "";
        }
    }
}
