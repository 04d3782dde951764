/*
 * Gives the image selector library a loader that shows each picture with GlideHelper's center
 * crop. One shared instance is handed out.
 */
package com.ixverex.tourist.guide.utils;

import android.content.Context;
import android.widget.ImageView;

import com.yancy.imageselector.ImageLoader;

/**
 * 图片选择器使用Glide加载图片
 */
public class GlideLoader implements ImageLoader {

    private static GlideLoader mGlideLoader;

    public static GlideLoader getInstance() {
        // Created on the first call; later calls return that same instance.
        if (mGlideLoader == null) {
            mGlideLoader = new GlideLoader();
        }
        return mGlideLoader;
    }

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        // The context argument is ignored, and the path goes straight to GlideHelper.
        GlideHelper.getInstance().displayCenterCrop(path, imageView);
    }
}
