/*
 * Builds a request signature from the shared secret, then each parameter name and value in
 * ascending key order, then the secret again. The result is hashed with MD5 and written as 32
 * uppercase hex characters. data_type and version are public, mutable static defaults.
 */
package com.zalmetor.app.bean;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 接口签名参数
 */
public class PddClient {
    public static String data_type = "JSON";
    public static String version = "V1";
    // 签名密钥（服务器用同一个）
    private static final String client_secret = "zalmetor_app_secret";

    /**
     * 签名：MD5(secret + 按 key 排序的 key value 依次拼接 + secret)，转大写
     */
    public static String getSign1(Map<String, String> params) {
        StringBuilder sb = new StringBuilder(client_secret);
        // The TreeMap copy sorts by key, so the signature does not depend on the caller's map
        // order. For example, {b=2, a=1} signs secret + "a1b2" + secret. A null key throws from
        // TreeMap.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            sb.append(entry.getKey()).append(entry.getValue());
        }
        sb.append(client_secret);
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // Each byte is masked to 0..255 and printed as two uppercase hex digits, so byte
                // -1 becomes "FF" and the 16 digest bytes give 32 characters.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // The checked exceptions are rethrown unchecked. MD5 and UTF-8 are required on
            // standard Java platforms.
            throw new RuntimeException(e);
        }
    }
}
