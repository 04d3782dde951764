/*
 * Catches uncaught exceptions for the whole app. init installs the singleton as the default
 * handler. uncaughtException writes the stack trace to a crash-<millis>.cr file in the app's files
 * directory, then passes the exception to the handler installed before.
 * sendPreviousReportsToServer later logs and deletes those files. init must run before either
 * method, because both use its context.
 */
package com.ixverex.tourist.guide.base;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Scanner;

/**
 * 全局异常捕捉: 崩溃信息写入应用files目录下的文件, 下次启动时处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static final String SUFFIX = ".cr";
    private static CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context;
        // Skipping a repeat install keeps mDefaultHandler from pointing at this object, which
        // would make uncaughtException call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter sw = new StringWriter();
        ex.printStackTrace(new PrintWriter(sw));
        try {
            FileWriter writer = new FileWriter(new File(mContext.getFilesDir(), "crash-" + System.currentTimeMillis() + SUFFIX));
            writer.write(sw.toString());
            writer.close();
        } catch (IOException e) {
            Log.e(TAG, "save crash report failed", e);
        }
        // Runs even when saving failed, so the previous handler still gets the exception.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * There is no server that receives crash reports, so the earlier reports are only written
     * to the log and then deleted.
     */
    public void sendPreviousReportsToServer() {
        File[] files = mContext.getFilesDir().listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.getName().endsWith(SUFFIX)) {
                try {
                    // The \A delimiter makes the whole file one token; an empty file has no token,
                    // so an empty body is logged.
                    Scanner scanner = new Scanner(file, "UTF-8").useDelimiter("\\A");
                    Log.e(TAG, file.getName() + "\n" + (scanner.hasNext() ? scanner.next() : ""));
                    scanner.close();
                } catch (IOException e) {
                    Log.e(TAG, "read crash report failed", e);
                }
                // The file is deleted even when reading failed, so a bad report is not read again.
                file.delete();
            }
        }
    }
}
