/*
 * Title-only page whose default heading is the name passed to PlainActivity.
 */
package com.zalmetor.app.activity;

/**
 * 商城会员等级说明
 */
public class MallShowActivity extends PlainActivity {

    public MallShowActivity() {
        super("会员等级");
    }
}
