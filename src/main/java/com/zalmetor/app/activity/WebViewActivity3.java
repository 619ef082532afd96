package com.zalmetor.app.activity;

/**
 * 网页（天猫超市、京东/拼多多商品等外部页面），同 WebViewActivity
 */
public class WebViewActivity3 extends WebViewActivity {
}
