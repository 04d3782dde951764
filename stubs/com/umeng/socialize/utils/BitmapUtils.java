// Stand-in for the Umeng share SDK's BitmapUtils (com.umeng.socialize.utils), which no registry serves: written for this project.
package com.umeng.socialize.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

public class BitmapUtils {

    public static void saveBitmap(String path, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
