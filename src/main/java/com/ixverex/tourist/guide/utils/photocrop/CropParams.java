/*
 * Mutable settings for a crop request. The constructor fills every field with a default, and
 * callers read or change them through public fields. The output uri comes from
 * CropHelper.generateUri, once at construction and again on each refreshUri call.
 */
package com.ixverex.tourist.guide.utils.photocrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class CropParams {
    public static final int DEFAULT_COMPRESS_QUALITY = 90;
    public static final int DEFAULT_OUTPUT = 600;
    /**
     * Holds the string form of the JPEG compress format, not the enum itself.
     */
    public static final String OUTPUT_FORMAT = Bitmap.CompressFormat.JPEG.toString();
    public static final String CROP_TYPE = "image/*";
    public static final int DEFAULT_COMPRESS_WIDTH = 640;
    public static final int DEFAULT_COMPRESS_HEIGHT = 854;
    public static final int DEFAULT_ASPECT = 1;

    public String outputFormat;
    public String crop;
    public boolean scale;
    public boolean returnData;
    public boolean noFaceDetection;
    public boolean scaleUpIfNeeded;
    public boolean enable;
    public boolean rotateToCorrectDirection;
    public boolean compress;
    public int compressQuality;
    public int compressWidth;
    public int compressHeight;
    public int aspectX;
    public int aspectY;
    public int outputX;
    public int outputY;
    public Uri uri;
    public String type;
    public Context context;


    public CropParams(Context context) {
        this.context = context;

        type = CROP_TYPE;
        outputFormat = OUTPUT_FORMAT;
        // crop is stored as the text of Boolean.TRUE rather than as a boolean.
        crop = Boolean.TRUE.toString();
        scale = true;
        returnData = false;
        noFaceDetection = true;
        scaleUpIfNeeded = true;

        enable = true;
        rotateToCorrectDirection = false;
        compress = false;
        compressQuality = DEFAULT_COMPRESS_QUALITY;
        compressWidth = DEFAULT_COMPRESS_WIDTH;
        compressHeight = DEFAULT_COMPRESS_HEIGHT;

        // A 1:1 aspect with 600 by 600 output gives a square result by default.
        aspectX = DEFAULT_ASPECT;
        aspectY = DEFAULT_ASPECT;

        outputX = DEFAULT_OUTPUT;
        outputY = DEFAULT_OUTPUT;

        // Runs last, after the other fields are set; a later refreshUri call replaces uri with
        // another generateUri result.
        refreshUri();
    }


    public void refreshUri() {
        uri = CropHelper.generateUri();
    }

}
