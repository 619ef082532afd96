/*
 * Goods detail as public fields: imgs is a list of strings and every other field is a single
 * string, prices included, so arithmetic needs parsing.
 */
package com.zalmetor.app.bean;

import java.util.List;

/**
 * 唯品会商品（Vip&getGoodsDetail）
 */
public class VipGoodsBean {
    public String goods_name;
    public List<String> imgs;
    public String store_name;
    public String price;
    public String coupon_money;
    public String end_price;
    public String sales;
    public String description;
    public String url;
}
