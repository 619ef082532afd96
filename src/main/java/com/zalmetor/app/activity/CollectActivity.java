/*
 * Only passes the title 我的收藏 to PlainActivity and adds no behaviour of its own.
 */
package com.zalmetor.app.activity;

/**
 * 我的收藏
 */
public class CollectActivity extends PlainActivity {

    public CollectActivity() {
        super("我的收藏");
    }
}
