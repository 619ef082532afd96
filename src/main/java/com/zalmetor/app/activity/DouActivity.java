/*
 * Only passes the title 抖货 to PlainActivity and adds no behaviour of its own.
 */
package com.zalmetor.app.activity;

/**
 * 抖货
 */
public class DouActivity extends PlainActivity {

    public DouActivity() {
        super("抖货");
    }
}
