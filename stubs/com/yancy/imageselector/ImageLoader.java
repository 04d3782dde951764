// Stand-in for ImageSelector (com.yancy.imageselector), which no registry serves: written for this project.
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
