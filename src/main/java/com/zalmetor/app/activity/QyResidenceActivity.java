/*
 * Title-only page whose default heading is the name passed to PlainActivity.
 */
package com.zalmetor.app.activity;

/**
 * 企业入驻
 */
public class QyResidenceActivity extends PlainActivity {

    public QyResidenceActivity() {
        super("企业入驻");
    }
}
