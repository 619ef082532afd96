/*
 * Title-only page whose default heading is the name passed to PlainActivity.
 */
package com.zalmetor.app.activity;

/**
 * 搜索
 */
public class SearchActivity extends PlainActivity {

    public SearchActivity() {
        super("搜索");
    }
}
