package com.zalmetor.app.activity;

/**
 * 我的团队（粉丝）
 */
public class MyMarketActivity extends PlainActivity {

    public MyMarketActivity() {
        super("我的团队");
    }
}
