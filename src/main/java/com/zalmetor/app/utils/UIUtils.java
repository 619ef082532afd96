/*
 * Returns the default display's height in pixels for a given activity.
 */
package com.zalmetor.app.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 界面尺寸工具
 */
public class UIUtils {

    /**
     * 屏幕高度（像素）
     */
    public static int getScreenMeasuredHeight(Activity activity) {
        // A new DisplayMetrics is filled on each call, so nothing is cached between calls.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
