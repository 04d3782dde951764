/*
 * Sets up process-wide services once when the application starts and keeps static handles to the
 * application context, the main thread, that thread's id and a Handler on it, each exposed through
 * a static getter. onCreate runs its setup in a fixed order: push, then the crash handler, then
 * the image loader, then the global HTTP client. Its last step asks the crash handler to send
 * earlier reports. A static list records registered activities, so removeActivity and exit can
 * finish them from anywhere without holding a reference.
 */
package com.ixverex.tourist.guide.application;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;

import cn.jpush.android.api.JPushInterface;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.CrashHandler;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.cookie.store.PersistentCookieStore;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.LinkedList;
import java.util.List;

public class BaseApplication extends Application {
    /**
     * Assigned in onCreate. Like the other static handles, it stays null if read before the
     * Application has been created.
     */
    private static Context mContext;
    private static Thread mMainThread;
    /**
     * Taken from Process.myTid, a Linux thread id, which is a different number from Thread.getId
     * of mMainThread.
     */
    private static int mMainThreadId;
    /**
     * Built with the no-argument constructor inside onCreate, so it binds to the main thread's
     * Looper and anything posted to it runs on the main thread.
     */
    private static Handler mHandler;
    /**
     * Created by the first addActivity and kept in insertion order. Duplicates are allowed,
     * because add does not check whether the activity is already present.
     */
    public static List<ActionBarActivity> activities;
    public BroadcastReceiver mReceiver;
    @Override
    public void onCreate() {

        super.onCreate();

        // 设置 Log 开关，Debug 模式,true为开启
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // Cached before crashHandler.init, which receives this context.
        mContext = getApplicationContext();

        // 1.判断当前开发模式
        CrashHandler crashHandler = null;
        if ("release".equals("release")) {

            crashHandler = CrashHandler.getInstance();
            // 2.注册异常捕捉器
            crashHandler.init(mContext);
        }
        // 提供获取主线程对象及线程ID
        mMainThread = Thread.currentThread();
        // onCreate runs on the main thread, so the thread and tid captured here are those of the
        // main thread.
        mMainThreadId = android.os.Process.myTid();
        mHandler = new Handler();
        // 配置imageloader
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()

                .showImageForEmptyUri(R.drawable.icon_error) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.icon_error) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)  // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中

                .build();

        // The disk cache is bounded both by size (50 * 1024 * 1024 = 52,428,800 bytes) and by a
        // count of 100 files. The options built above become the default for display calls that
        // pass none.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(defaultOptions)
                .discCacheSize(50 * 1024 * 1024)// 缓存到文件的最大数据
                .discCacheFileCount(100) // 文件数量
                .writeDebugLogs()
                .build();// 开始构建
        // ImageLoader is a process-wide singleton, and it must be initialised before any image is
        // displayed through it.
        ImageLoader.getInstance().init(config);


        //必须调用初始化
        OkHttpUtils.init(this);

        //以下设置的所有参数是全局参数,同样的参数可以在请求的时候再设置一遍,那么对于该请求来讲,请求中的参数会覆盖全局参数
        //好处是全局参数统一,特定请求可以特别定制参数
        OkHttpUtils.getInstance().debug("OkHttpUtils")                 //打开调试
                .setConnectTimeout(30000)                              //全局的连接超时时间
                .setReadTimeOut(60000)                                 //全局的读取超时时间
                .setWriteTimeOut(60000)                                //全局的写入超时时间
                .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)     //全局的缓存模式
                .setCacheTime(-1L)                                     //全局的缓存过期时间,永不过期
                .setCookieStore(new PersistentCookieStore());         //cookie持久化存储，如果cookie不过期，则一直有效


        if ("release".equals("release") && crashHandler != null) {
            crashHandler.sendPreviousReportsToServer();
        }
    }

    /**
     * Keeps a strong reference to each registered activity until removeActivity takes it out. An
     * activity added twice is stored twice.
     */
    public static void addActivity(ActionBarActivity activity) {
        if (activities == null)
            activities = new LinkedList<ActionBarActivity>();
        activities.add(activity);
    }

    /**
     * The activity is finished and taken out of the list. This throws if called before any
     * addActivity, because activities is still null.
     */
    public static void removeActivity(ActionBarActivity activity) {
        if (activity != null) {
            // Matching uses == (identity), so only the exact instance passed in is finished. The
            // remove call below then drops only its first occurrence from the list.
            for (ActionBarActivity activitie : activities) {
                if (activitie == activity) {
                    activitie.finish();
                }
            }
            activities.remove(activity);
        }

    }

    /**
     * Finishes every listed activity but leaves them all in the list and does not end the process.
     * Nothing happens if no activity was ever added.
     */
    public static void exit() {
        if (activities != null)
            for (ActionBarActivity activitie : activities) {
                activitie.finish();
            }
    }

    /**
     * 获取上下文
     */
    public static Context getContext() {
        return mContext;
    }

    /**
     * 获取主线程
     */
    public static Thread getMainThread() {
        return mMainThread;
    }

    /**
     * 获取主线程ID
     */
    public static int getMainThreadId() {
        return mMainThreadId;
    }

    /**
     * Returns the main-thread Handler created in onCreate, or null before then.
     */
    public static Handler getHandler() {
        return mHandler;
    }
}
