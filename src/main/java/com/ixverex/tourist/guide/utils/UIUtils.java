/*
 * Helpers on the application context: running work on the main thread, converting dp to pixels,
 * and reading resources. All of them go through BaseApplication.
 */
package com.ixverex.tourist.guide.utils;

import android.content.Context;

import com.ixverex.tourist.guide.application.BaseApplication;

/**
 * UI相关工具类
 */
public class UIUtils {

    public static Context getContext() {
        return BaseApplication.getContext();
    }

    /**
     * Runs the task on the main thread: at once when already there, otherwise posted.
     */
    public static void postTaskSafely(Runnable task) {
        // On the main thread the task runs at once, inside the caller. From any other thread it is
        // posted to the main handler and runs later.
        if (Thread.currentThread() == BaseApplication.getMainThread()) {
            task.run();
        } else {
            BaseApplication.getHandler().post(task);
        }
    }

    public static int dip2Px(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 3 dip at density
        // 1.5 gives 4.5 + 0.5 = 5.0, which is 5 px.
        return (int) (dip * density + 0.5f);
    }

    public static String[] getStringArr(int resId) {
        return getContext().getResources().getStringArray(resId);
    }
}
