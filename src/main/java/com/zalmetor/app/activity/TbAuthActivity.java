/*
 * Title-only subclass of PlainActivity with no behaviour of its own.
 */
package com.zalmetor.app.activity;

/**
 * 淘宝授权
 */
public class TbAuthActivity extends PlainActivity {

    public TbAuthActivity() {
        super("淘宝授权");
    }
}
