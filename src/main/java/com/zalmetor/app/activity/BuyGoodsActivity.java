package com.zalmetor.app.activity;

/**
 * 确认订单（商城商品详情的购买）
 */
public class BuyGoodsActivity extends PlainActivity {

    public BuyGoodsActivity() {
        super("确认订单");
    }
}
