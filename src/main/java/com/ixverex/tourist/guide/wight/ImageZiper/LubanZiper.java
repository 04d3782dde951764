/*
 * Wraps BitmapZoomUtil.zoom in a chained builder. load sets the source file and
 * setCompressListener sets the callbacks. launch calls onStart, then either onSuccess with the
 * resulting file wrapped in a LubanZiperBean, or onError with the caught exception.
 */
package com.ixverex.tourist.guide.wight.ImageZiper;

import android.content.Context;

import com.ixverex.tourist.guide.utils.BitmapZoomUtil;

import java.io.File;

/**
 * 图片压缩，用法同Luban。launch() compresses on the calling thread and calls the listener there.
 */
public class LubanZiper {

    private File mFile;
    private OnCompressListener mListener;

    /**
     * The context is not kept; each call returns a fresh instance with no file or listener set.
     */
    public static LubanZiper get(Context context) {
        return new LubanZiper();
    }

    public LubanZiper load(File file) {
        mFile = file;
        return this;
    }

    /**
     * Only one compression level exists, so the gear is not used.
     */
    public LubanZiper putGear(int gear) {
        return this;
    }

    public LubanZiper setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    public void launch() {
        mListener.onStart();
        File file;
        try {
            // Any exception from zoom ends the run through onError, and onSuccess is then not
            // called.
            file = BitmapZoomUtil.zoom(mFile);
        } catch (Exception e) {
            mListener.onError(e);
            return;
        }
        mListener.onSuccess(new LubanZiperBean(file));
    }

    public interface OnCompressListener {
        void onStart();

        void onSuccess(LubanZiperBean result);

        void onError(Throwable e);
    }

    public static class LubanZiperBean {
        private File zipFile;

        public LubanZiperBean(File zipFile) {
            this.zipFile = zipFile;
        }

        public File getZipFile() {
            return zipFile;
        }
    }
}
