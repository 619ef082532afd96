package com.zalmetor.app.activity;

/**
 * 优惠商品详情
 */
public class PromotionDetailsActivity extends PlainActivity {

    public PromotionDetailsActivity() {
        super("商品详情");
    }
}
