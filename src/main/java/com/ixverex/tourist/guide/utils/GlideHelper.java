/*
 * Loads remote images into ImageViews with Glide through one lazily created shared instance. Every
 * request is bound to the application context from UIUtils rather than to the view's screen. The
 * three display methods differ only in scaling, disk caching, animation and which drawable shows
 * while loading or on failure.
 */
package com.ixverex.tourist.guide.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixverex.tourist.guide.R;

/**
 * 帮助Glide处理图片的工具类
 */

public class GlideHelper {

    private static GlideHelper mGlideHelper;

    private GlideHelper(){

    }

    public static GlideHelper getInstance(){

        if (mGlideHelper == null){

            mGlideHelper = new GlideHelper();
        }
        return mGlideHelper;
    }

    /**
     * 加载普通图片
     * @param url
     * @param iv
     */
    public void displayImage(String url, ImageView iv){

        // Caches both the source and the resized result on disk and fades the image in; the other
        // two methods keep Glide's default caching.
        Glide.with(UIUtils.getContext())
                .load(url)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.icon_milu_load)
                .error(R.drawable.icon_milu_load)
                .crossFade()
                .into(iv);

    }

    /**
     * 加载个人中心的头像
     * @param url
     * @param iv
     */
    public void displayHeaderPic(String url, ImageView iv){

        // Skips animation so the avatar appears at once, and uses the head drawable both while
        // loading and on failure.
        Glide.with(UIUtils.getContext())
                .load(url)
                .dontAnimate()
                .fitCenter()
                .placeholder(R.drawable.icon_head_load_fail)
                .error(R.drawable.icon_head_load_fail)
                .into(iv);

    }

    public void displayCenterCrop(String url, ImageView iv){

        Glide.with(UIUtils.getContext())
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.icon_milu_load)
                .error(R.drawable.icon_milu_load)
                .into(iv);
    }

}
