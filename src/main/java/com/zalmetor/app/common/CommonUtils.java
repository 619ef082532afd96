/*
 * Static helpers that read device state through the application-wide context from
 * CaiNiaoApplication.getContext(), so callers pass no Context.
 */
package com.zalmetor.app.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalmetor.app.CaiNiaoApplication;

public class CommonUtils {

    /**
     * 是否有可用网络
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) CaiNiaoApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which maps to false. A
        // network that exists but is still connecting also gives false.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth() {
        // Comes from the current display metrics, so the value follows the current orientation.
        return CaiNiaoApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
