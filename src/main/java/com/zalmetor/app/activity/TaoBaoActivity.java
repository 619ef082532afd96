/*
 * Bare PlainActivity page; the only thing it sets is its title.
 */
package com.zalmetor.app.activity;

/**
 * 淘宝
 */
public class TaoBaoActivity extends PlainActivity {

    public TaoBaoActivity() {
        super("淘宝");
    }
}
