/*
 * Web page screen for agreements and notices. actionStart builds the launch intent, passing the
 * page address as url and the heading as title.
 */
package com.zalmetor.app.activity;

import android.content.Context;
import android.content.Intent;

/**
 * 协议、公告等网页，同 WebViewActivity
 */
public class NewsActivity extends WebViewActivity {

    public static void actionStart(Context context, String url, String title) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
