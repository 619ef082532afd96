package com.zalmetor.app.activity;

/**
 * 唯品会
 */
public class VIPActivity extends PlainActivity {

    /**
     * Only supplies the page title to PlainActivity.
     */
    public VIPActivity() {
        super("唯品会");
    }
}
