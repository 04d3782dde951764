// Stand-in for ImageSelector (com.yancy.imageselector), which no registry serves: written for this project.
package com.yancy.imageselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opens the system's image picker, copies the chosen images into the cache folder (filePath under it), crops
 * the single image when crop is set, and returns the file paths.
 */
public class ImageSelectorActivity extends Activity {
    static ImageConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.mutiSelect);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> result = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) uris.add(clipData.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            try {
                File dir = new File(getCacheDir(), config.filePath);
                dir.mkdirs();
                // The system picker cannot be limited to a count, so extra images are simply
                // dropped here: only the first maxSize are kept, or only the first in single mode.
                // The library's own grid instead stops the user from choosing more than that.
                for (int i = 0; i < uris.size() && i < (config.mutiSelect ? config.maxSize : 1); i++) {
                    File file = File.createTempFile("IMG_", ".jpg", dir);
                    try (InputStream in = getContentResolver().openInputStream(uris.get(i)); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int len;
                        while ((len = in.read(buf)) != -1) out.write(buf, 0, len);
                    }
                    if (config.crop) crop(file);
                    result.add(file.getAbsolutePath());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (result.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.EXTRA_RESULT, result));
        }
        finish();
    }

    /** Cuts the centre to aspectX:aspectY and scales it to outputX x outputY, in place. */
    private void crop(File file) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) throw new IOException("not an image");
        int width = Math.min(bitmap.getWidth(), bitmap.getHeight() * config.aspectX / config.aspectY);
        int height = width * config.aspectY / config.aspectX;
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createScaledBitmap(cropped, config.outputX, config.outputY, true).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
