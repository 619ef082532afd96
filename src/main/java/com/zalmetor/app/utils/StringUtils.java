/*
 * Static text helpers: trimmed text from a TextView, and string-to-double parsing that falls back
 * to 0.
 */
package com.zalmetor.app.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 取控件中的文字（去掉首尾空格）
     */
    public static String doViewToString(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * 字符串转double，空或非数字时为0
     */
    public static double doStringToDouble(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            // Whitespace-only input trims to empty and fails to parse, so it also yields 0.
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
