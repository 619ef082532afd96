/*
 * Phone-number check: null gives false, and matches() must cover the whole string, so ten digits
 * or a second digit of 2 fail.
 */
package com.zalmetor.app.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class CheckUtil {

    /** 大陆手机号：11位，1开头，第二位3-9 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
