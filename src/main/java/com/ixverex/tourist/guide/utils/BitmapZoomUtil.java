package com.ixverex.tourist.guide.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片缩放压缩
 */
public class BitmapZoomUtil {

    private static final int MAX_SIDE = 1280;

    /**
     * Scales the image down to at most 1280 px on its longer side and writes it as a JPEG into the
     * cache folder; the original file is returned if that fails.
     */
    public static File scal(String path) {
        try {
            return zoom(new File(path));
        } catch (IOException e) {
            // Any read or write failure falls back to the untouched original file.
            return new File(path);
        }
    }

    public static File zoom(File source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the width and height; no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        options.inSampleSize = 1;
        // The loop doubles the factor until the longer side fits, using integer division. For
        // example, 4000 px gives 4000/2=2000, then 4000/4=1000, so the factor is 4.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        // createTempFile gives each call a unique name in the cache folder.
        File file = File.createTempFile("zoom", ".jpg", UIUtils.getContext().getCacheDir());
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            out.close();
        }
        bitmap.recycle();
        return file;
    }
}
