// Stand-in for ImageSelector (com.yancy.imageselector), which no registry serves: written for this project.
package com.yancy.imageselector;

import android.content.Intent;
import android.support.v4.app.Fragment;

/** The result always comes back with request code 1002 and the paths in the extra "select_result". */
public class ImageSelector {
    public static final int IMAGE_REQUEST_CODE = 1002;
    public static final String EXTRA_RESULT = "select_result";

    public static void open(Fragment fragment, ImageConfig config) {
        ImageSelectorActivity.config = config;
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ImageSelectorActivity.class), IMAGE_REQUEST_CODE);
    }
}
