// Stand-in for okhttputils 1.7.x (com.lzy.okhttputils), which no registry serves: written for this project on okhttp3.
package com.lzy.okhttputils.request;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.callback.AbsCallback;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.LinkedHashMap;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {
    protected final String url;
    protected Object tag;
    protected final LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();
    private SSLSocketFactory sslSocketFactory;
    private X509TrustManager trustManager;

    public BaseRequest(String url) {
        this.url = url;
    }

    /** A null value is left out, as the library does. */
    public R params(String key, String value) {
        if (value != null) urlParams.put(key, value);
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Accepted only: this stand-in keeps no response cache. */
    public R cacheKey(String cacheKey) {
        return (R) this;
    }

    /** Accepted only: this stand-in keeps no response cache. */
    public R cacheMode(CacheMode cacheMode) {
        return (R) this;
    }

    /** Trusts only the given certificates for https; unreadable ones leave the default trust, as in the library. */
    public R setCertificates(InputStream... certificates) {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            for (int i = 0; i < certificates.length; i++) {
                keyStore.setCertificateEntry(String.valueOf(i), factory.generateCertificate(certificates[i]));
                certificates[i].close();
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            X509TrustManager manager = (X509TrustManager) tmf.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{manager}, null);
            sslSocketFactory = sslContext.getSocketFactory();
            trustManager = manager;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (R) this;
    }

    protected abstract Request generateRequest();

    public Call generateCall(Request request) {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        if (trustManager != null) {
            client = client.newBuilder().sslSocketFactory(sslSocketFactory, trustManager).build();
        }
        return client.newCall(request);
    }

    /** onBefore here, the call and parseNetworkResponse on okhttp's thread, the results on the main thread. */
    public <T> void execute(final AbsCallback<T> callback) {
        callback.onBefore(this);
        generateCall(generateRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResultCallback(call, null, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.code() >= 400) {
                    sendFailResultCallback(call, response, null, callback);
                    return;
                }
                try {
                    sendSuccessResultCallback(callback.parseNetworkResponse(response), call, response, callback);
                } catch (Exception e) {
                    sendFailResultCallback(call, response, e, callback);
                }
            }
        });
    }

    private <T> void sendFailResultCallback(final Call call, final Response response, final Exception e, final AbsCallback<T> callback) {
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(false, call, response, e);
                callback.onAfter(false, null, call, response, e);
            }
        });
    }

    private <T> void sendSuccessResultCallback(final T t, final Call call, final Response response, final AbsCallback<T> callback) {
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(false, t, call.request(), response);
                callback.onAfter(false, t, call, response, null);
            }
        });
    }
}
