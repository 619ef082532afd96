/*
 * Runs a task on the main thread: inline when the caller is already on it, otherwise posted to the
 * main looper's queue.
 */
package com.zalmetor.app.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程Handler：在UI线程执行任务
 */
public class UIHandler {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
