/*
 * Reads the current screen width in pixels from the context's display metrics.
 */
package com.zalmetor.app.utils;

import android.content.Context;

/**
 * 图片与屏幕尺寸工具
 */
public class BitmapUtils {

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
