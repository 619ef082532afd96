package com.zalmetor.app.activity;

/**
 * 网页（年货节），同 WebViewActivity
 */
public class WebViewActivity2 extends WebViewActivity {
}
