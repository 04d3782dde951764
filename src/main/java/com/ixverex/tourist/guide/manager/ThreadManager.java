/*
 * Lazily creates one shared cached thread pool; the synchronized getter makes concurrent first
 * calls get the same pool.
 */
package com.ixverex.tourist.guide.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池管理
 */
public class ThreadManager {

    private static ExecutorService mNormalPool;

    public static synchronized ExecutorService getNormalPool() {
        if (mNormalPool == null) {
            mNormalPool = Executors.newCachedThreadPool();
        }
        return mNormalPool;
    }
}
