/*
 * Only passes the title 每日红包 to PlainActivity and adds no behaviour of its own.
 */
package com.zalmetor.app.activity;

/**
 * 每日红包
 */
public class DailyBonusActivity extends PlainActivity {

    public DailyBonusActivity() {
        super("每日红包");
    }
}
