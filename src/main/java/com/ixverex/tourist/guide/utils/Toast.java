package com.ixverex.tourist.guide.utils;

import android.content.Context;

/**
 * Shows a toast from any thread; duration 0 = short, 1 = long.
 */
public class Toast {

    /**
     * When called on the main thread, the toast shows before this returns. Otherwise it shows once
     * the handler runs the task.
     */
    public static void show(final Context context, final String message, final int duration) {
        UIUtils.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                android.widget.Toast.makeText(context, message, duration).show();
            }
        });
    }
}
