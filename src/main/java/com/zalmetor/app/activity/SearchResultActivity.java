/*
 * Title-only page whose default heading is the name passed to PlainActivity.
 */
package com.zalmetor.app.activity;

/**
 * 搜索结果
 */
public class SearchResultActivity extends PlainActivity {

    public SearchResultActivity() {
        super("搜索结果");
    }
}
