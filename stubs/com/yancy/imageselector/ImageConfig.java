// Stand-in for ImageSelector (com.yancy.imageselector), which no registry serves: written for this project.
package com.yancy.imageselector;

import java.util.ArrayList;

/** The system picker shows the images, so the loader, the title colours, the camera tile and the preselection are only accepted. */
public class ImageConfig {
    boolean mutiSelect = true;
    int maxSize = 9;
    boolean crop;
    int aspectX, aspectY, outputX, outputY;
    String filePath = "/ImageSelector/Pictures";

    public static class Builder {
        private final ImageConfig config = new ImageConfig();

        public Builder(ImageLoader imageLoader) {
        }

        public Builder steepToolBarColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            return this;
        }

        public Builder titleTextColor(int color) {
            return this;
        }

        public Builder mutiSelectMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder singleSelect() {
            config.mutiSelect = false;
            return this;
        }

        public Builder crop(int aspectX, int aspectY, int outputX, int outputY) {
            config.crop = true;
            config.aspectX = aspectX;
            config.aspectY = aspectY;
            config.outputX = outputX;
            config.outputY = outputY;
            return this;
        }

        public Builder pathList(ArrayList<String> pathList) {
            return this;
        }

        public Builder filePath(String filePath) {
            config.filePath = filePath;
            return this;
        }

        public Builder showCamera() {
            return this;
        }

        /**
         * The argument is ignored in this stub, which always starts the selector with
         * ImageSelector.IMAGE_REQUEST_CODE; in the library this sets the request code that the
         * selector is started and answered with.
         */
        public Builder requestCode(int requestCode) {
            return this;
        }

        public ImageConfig build() {
            return config;
        }
    }
}
