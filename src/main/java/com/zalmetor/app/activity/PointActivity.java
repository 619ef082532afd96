/*
 * Title-only page whose default heading is the name passed to PlainActivity.
 */
package com.zalmetor.app.activity;

/**
 * 我的积分
 */
public class PointActivity extends PlainActivity {

    public PointActivity() {
        super("我的积分");
    }
}
