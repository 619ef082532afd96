/*
 * Title-only page whose default heading is the name passed to PlainActivity.
 */
package com.zalmetor.app.activity;

/**
 * 设置
 */
public class SetActivity extends PlainActivity {

    public SetActivity() {
        super("设置");
    }
}
