/*
 * Measures folder sizes, formats byte counts as text, and empties cache folders.
 */
package com.ixverex.tourist.guide.utils;

import android.content.Context;

import java.io.File;

/**
 * 缓存大小与清除
 */
public class DataCleanManager {

    public static long getDirSize(File file) {
        // Null or missing paths count as 0 bytes instead of failing.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            // Recursion adds up file lengths at every depth. Folders add nothing of their own.
            size += getDirSize(child);
        }
        return size;
    }

    /**
     * e.g. "0.00KB", "1.25MB".
     */
    public static String getFormatSize(double size) {
        String[] units = {"KB", "MB", "GB"};
        // The input is in bytes and is turned into KB before the loop. So 1310720 bytes becomes
        // 1280 KB and then 1.25MB.
        size = size / 1024;
        int i = 0;
        // Stops at GB even for larger values, so 2048 GB prints as "2048.00GB".
        while (size >= 1024 && i < units.length - 1) {
            size = size / 1024;
            i++;
        }
        return String.format("%.2f%s", size, units[i]);
    }

    /**
     * Deletes everything inside the given folders; the folders themselves stay.
     */
    public static void cleanApplicationData(Context context, String... filePaths) {
        for (String filePath : filePaths) {
            deleteContents(new File(filePath));
        }
    }

    private static void deleteContents(File dir) {
        // listFiles returns null for a plain file, which ends the recursion there.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children are emptied first, because a folder must be empty before delete can remove
            // it.
            deleteContents(file);
            file.delete();
        }
    }
}
