package com.ixverex.tourist.guide.utils;

/**
 * 文件目录
 */
public class FileUtils {

    /**
     * Path of the named folder in the app's external files directory (created if missing).
     */
    public static String getDir(String name) {
        // This is the app-specific external folder, so no storage permission is needed on API 19
        // and later.
        return UIUtils.getContext().getExternalFilesDir(name).getAbsolutePath();
    }
}
