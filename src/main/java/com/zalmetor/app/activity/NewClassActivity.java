/*
 * Title-only page whose default heading is the name passed to PlainActivity.
 */
package com.zalmetor.app.activity;

/**
 * 新手学堂
 */
public class NewClassActivity extends PlainActivity {

    public NewClassActivity() {
        super("新手学堂");
    }
}
