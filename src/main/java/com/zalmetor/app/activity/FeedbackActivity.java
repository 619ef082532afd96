/*
 * Only passes the title 意见反馈 to PlainActivity and adds no behaviour of its own.
 */
package com.zalmetor.app.activity;

/**
 * 意见反馈
 */
public class FeedbackActivity extends PlainActivity {

    public FeedbackActivity() {
        super("意见反馈");
    }
}
