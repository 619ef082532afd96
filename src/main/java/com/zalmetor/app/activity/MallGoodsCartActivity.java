/*
 * Only passes the title 购物车 to PlainActivity and adds no behaviour of its own.
 */
package com.zalmetor.app.activity;

/**
 * 商城购物车
 */
public class MallGoodsCartActivity extends PlainActivity {

    public MallGoodsCartActivity() {
        super("购物车");
    }
}
