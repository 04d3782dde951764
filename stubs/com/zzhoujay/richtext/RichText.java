// Stand-in for RichText (com.zzhoujay.richtext), which no registry serves: written for this project on android.text.Html.
package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows the HTML at once with empty room for each image, loads the images on a background thread and then
 * shows the HTML again with them (the error drawable for an image that fails). autoFix scales an image to the
 * TextView's width.
 */
public class RichText {
    private final String source;
    private boolean autoFix;
    private int errorImage;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    public RichText autoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    public RichText error(int errorImage) {
        this.errorImage = errorImage;
        return this;
    }

    public void into(final TextView textView) {
        final Map<String, Drawable> images = new HashMap<>();
        textView.setText(Html.fromHtml(source, getter(images), null));
        if (images.isEmpty()) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String src : images.keySet()) {
                    images.put(src, load(src, textView));
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        textView.setText(Html.fromHtml(source, getter(images), null));
                    }
                });
            }
        }).start();
    }

    private Html.ImageGetter getter(final Map<String, Drawable> images) {
        return new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String src) {
                Drawable drawable = images.get(src);
                if (drawable == null) {
                    images.put(src, null);
                    drawable = new ColorDrawable(Color.TRANSPARENT);
                }
                return drawable;
            }
        };
    }

    private Drawable load(String src, TextView textView) {
        Drawable drawable = null;
        try (InputStream in = new URL(src).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) drawable = new BitmapDrawable(textView.getResources(), bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (drawable == null) {
            if (errorImage == 0) return new ColorDrawable(Color.TRANSPARENT);
            drawable = textView.getResources().getDrawable(errorImage);
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (autoFix && maxWidth > 0 && width > 0) {
            height = height * maxWidth / width;
            width = maxWidth;
        }
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
}
