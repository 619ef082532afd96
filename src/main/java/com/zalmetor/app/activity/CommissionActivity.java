package com.zalmetor.app.activity;

/**
 * 佣金与提现
 */
public class CommissionActivity extends PlainActivity {

    public CommissionActivity() {
        super("我的佣金");
    }
}
