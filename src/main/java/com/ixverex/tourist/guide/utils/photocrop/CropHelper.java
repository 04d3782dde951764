/*
 * Builds a fresh file location for a cropped photo in a crop folder on external storage.
 */
package com.ixverex.tourist.guide.utils.photocrop;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class CropHelper {

    /**
     * 生成裁剪图片的保存地址,文件夹不存在时创建
     */
    public static Uri generateUri() {
        File cacheFolder = new File(Environment.getExternalStorageDirectory(), "crop");
        if (!cacheFolder.exists()) {
            // mkdirs also creates any missing parent folders.
            cacheFolder.mkdirs();
        }
        // The millisecond timestamp gives each call a new file name, unless two calls fall in the
        // same millisecond.
        return Uri.fromFile(new File(cacheFolder, "crop_" + System.currentTimeMillis() + ".jpg"));
    }
}
