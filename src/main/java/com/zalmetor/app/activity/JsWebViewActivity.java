/*
 * Adds a NativeBridge object to the web view before the parent's initData runs, so scripts on the
 * loaded page can call it.
 */
package com.zalmetor.app.activity;

import com.zalmetor.app.jsbridge.NativeBridge;

/**
 * 带 JS 桥的网页：页面脚本可调用 NativeBridge（取 token、改标题、跳转等）
 */
public class JsWebViewActivity extends WebViewActivity {

    @Override
    protected void initData() {
        webView.addJavascriptObject(new NativeBridge(this), null);
        super.initData();
    }
}
