// Stand-in for okhttpserver 1.0.x (com.lzy.okhttpserver), written for this project.
package com.lzy.okhttpserver.listener;

import com.lzy.okhttpserver.upload.UploadInfo;

import okhttp3.Response;

/** All but parseNetworkResponse are called on the main thread. */
public abstract class UploadListener<T> {
    private Object userTag;

    public abstract void onProgress(UploadInfo uploadInfo);

    public abstract void onFinish(T t);

    public abstract void onError(UploadInfo uploadInfo, String errorMsg, Exception e);

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public void setUserTag(Object userTag) {
        this.userTag = userTag;
    }
}
