/*
 * Only passes the title 佣金排行榜 to PlainActivity and adds no behaviour of its own.
 */
package com.zalmetor.app.activity;

/**
 * 佣金排行榜
 */
public class CommissionPhbActivity extends PlainActivity {

    public CommissionPhbActivity() {
        super("佣金排行榜");
    }
}
