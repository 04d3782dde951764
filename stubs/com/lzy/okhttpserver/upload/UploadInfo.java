// Stand-in for okhttpserver 1.0.x (com.lzy.okhttpserver), written for this project.
package com.lzy.okhttpserver.upload;

public class UploadInfo {
    long totalLength;
    volatile long uploadLength;

    public long getTotalLength() {
        return totalLength;
    }

    public long getUploadLength() {
        return uploadLength;
    }

    public float getProgress() {
        return totalLength > 0 ? uploadLength * 1.0f / totalLength : 0;
    }
}
