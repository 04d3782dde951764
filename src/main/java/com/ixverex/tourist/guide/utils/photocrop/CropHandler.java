/*
 * Callback contract for photo cropping: it supplies CropParams, takes result intents, and is told
 * whether the photo was cropped, compressed, cancelled or failed.
 */
package com.ixverex.tourist.guide.utils.photocrop;

import android.content.Intent;
import android.net.Uri;

public interface CropHandler {
    CropParams getCropParams();

    void handleIntent(Intent intent, int requestCode);

    void onPhotoCropped(Uri uri);

    void onCompressed(Uri uri);

    void onCancel();

    void onFailed(String message);
}
