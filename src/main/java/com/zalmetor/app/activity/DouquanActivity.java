package com.zalmetor.app.activity;

/**
 * 抖券
 */
public class DouquanActivity extends PlainActivity {

    public DouquanActivity() {
        super("抖券");
    }
}
