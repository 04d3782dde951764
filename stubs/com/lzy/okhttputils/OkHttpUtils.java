// Stand-in for okhttputils 1.7.x (com.lzy.okhttputils), which no registry serves: written for this project on okhttp3.
package com.lzy.okhttputils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.cookie.store.CookieStore;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttpUtils {
    private static OkHttpUtils mInstance;
    private static Application context;
    private final Handler mDelivery = new Handler(Looper.getMainLooper());
    private final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
    private OkHttpClient okHttpClient;

    public static void init(Application app) {
        context = app;
    }

    public static synchronized OkHttpUtils getInstance() {
        if (mInstance == null) mInstance = new OkHttpUtils();
        return mInstance;
    }

    public static Context getContext() {
        return context;
    }

    public Handler getDelivery() {
        return mDelivery;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) okHttpClient = okHttpClientBuilder.build();
        return okHttpClient;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public OkHttpUtils debug(final String tag) {
        okHttpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                Log.d(tag, chain.request().method() + " " + chain.request().url() + " -> " + response.code());
                return response;
            }
        });
        return this;
    }

    public OkHttpUtils setConnectTimeout(int timeout) {
        okHttpClientBuilder.connectTimeout(timeout, TimeUnit.MILLISECONDS);
        return this;
    }

    public OkHttpUtils setReadTimeOut(int timeout) {
        okHttpClientBuilder.readTimeout(timeout, TimeUnit.MILLISECONDS);
        return this;
    }

    public OkHttpUtils setWriteTimeOut(int timeout) {
        okHttpClientBuilder.writeTimeout(timeout, TimeUnit.MILLISECONDS);
        return this;
    }

    /** Accepted only: this stand-in keeps no response cache. */
    public OkHttpUtils setCacheMode(CacheMode cacheMode) {
        return this;
    }

    /** Accepted only: this stand-in keeps no response cache. */
    public OkHttpUtils setCacheTime(long cacheTime) {
        return this;
    }

    public OkHttpUtils setCookieStore(CookieStore cookieStore) {
        okHttpClientBuilder.cookieJar(cookieStore);
        return this;
    }
}
