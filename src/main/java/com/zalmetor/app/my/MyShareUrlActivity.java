/*
 * PlainActivity subclass whose only code passes its screen title to the superclass constructor.
 */
package com.zalmetor.app.my;

import com.zalmetor.app.activity.PlainActivity;

/**
 * 邀请好友
 */
public class MyShareUrlActivity extends PlainActivity {

    public MyShareUrlActivity() {
        super("邀请好友");
    }
}
