/*
 * Only passes the title 客服 to PlainActivity and adds no behaviour of its own.
 */
package com.zalmetor.app.activity;

/**
 * 客服
 */
public class KfActivity extends PlainActivity {

    public KfActivity() {
        super("客服");
    }
}
