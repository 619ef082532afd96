/*
 * Title-only page whose default heading is the name passed to PlainActivity.
 */
package com.zalmetor.app.activity;

/**
 * 商家入驻
 */
public class ResidenceActivity extends PlainActivity {

    public ResidenceActivity() {
        super("商家入驻");
    }
}
