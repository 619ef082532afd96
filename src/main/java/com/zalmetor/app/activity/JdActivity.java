/*
 * Only passes the title 京东 to PlainActivity and adds no behaviour of its own.
 */
package com.zalmetor.app.activity;

/**
 * 京东
 */
public class JdActivity extends PlainActivity {

    public JdActivity() {
        super("京东");
    }
}
