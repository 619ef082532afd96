/*
 * Generic web page screen. initUI finds the title view and the DWebView and installs a plain
 * WebViewClient. initData shows the intent's title and loads its url, and initListener makes
 * tv_left finish the activity.
 */
package com.zalmetor.app.activity;

import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;

import wendu.dsbridge.DWebView;

/**
 * 网页：标题栏显示传入的 title，网页加载传入的 url。
 * WebViewActivity2、WebViewActivity3、NewsActivity、JsWebViewActivity 都是这个页面。
 */
public class WebViewActivity extends BaseActivity {

    public TextView tvTitle;
    protected DWebView webView;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_web_view);
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
        // A default WebViewClient keeps link navigation inside this view instead of handing each
        // link to an outside browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Only the url present at startup is loaded; later intents do not reload it.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
