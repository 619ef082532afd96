/*
 * Title-only page whose default heading is the name passed to PlainActivity.
 */
package com.zalmetor.app.activity;

/**
 * 拼多多
 */
public class PddActivity extends PlainActivity {

    public PddActivity() {
        super("拼多多");
    }
}
