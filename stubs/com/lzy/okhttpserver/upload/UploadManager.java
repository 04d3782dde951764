// Stand-in for okhttpserver 1.0.x (com.lzy.okhttpserver), written for this project on okhttp3.
package com.lzy.okhttpserver.upload;

import android.os.Handler;

import com.lzy.okhttpserver.listener.UploadListener;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/** Runs the uploads one after another on a background thread. */
public class UploadManager {
    private static UploadManager mInstance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized UploadManager getInstance() {
        if (mInstance == null) mInstance = new UploadManager();
        return mInstance;
    }

    public <T> void addTask(String taskKey, final PostRequest request, final UploadListener<T> listener) {
        final Handler delivery = OkHttpUtils.getInstance().getDelivery();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final UploadInfo info = new UploadInfo();
                try {
                    final RequestBody body = request.generateRequestBody();
                    info.totalLength = body.contentLength();
                    RequestBody counting = new RequestBody() {
                        @Override
                        public MediaType contentType() {
                            return body.contentType();
                        }

                        @Override
                        public long contentLength() throws IOException {
                            return info.totalLength;
                        }

                        @Override
                        public void writeTo(BufferedSink sink) throws IOException {
                            BufferedSink countingSink = Okio.buffer(new ForwardingSink(sink) {
                                @Override
                                public void write(Buffer source, long byteCount) throws IOException {
                                    super.write(source, byteCount);
                                    info.uploadLength += byteCount;
                                    delivery.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onProgress(info);
                                        }
                                    });
                                }
                            });
                            body.writeTo(countingSink);
                            countingSink.flush();
                        }
                    };
                    final Response response = request.generateCall(request.generateRequest(counting)).execute();
                    if (!response.isSuccessful()) {
                        delivery.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(info, response.code() + " " + response.message(), null);
                            }
                        });
                        return;
                    }
                    final T t = listener.parseNetworkResponse(response);
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFinish(t);
                        }
                    });
                } catch (final Exception e) {
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(info, e.getMessage(), e);
                        }
                    });
                }
            }
        });
    }
}
