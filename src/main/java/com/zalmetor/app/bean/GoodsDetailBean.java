/*
 * Mall product detail made of the main info, the image gallery and a price list per SKU.
 * GoodsMsg.sku_arr lists each attribute with its choosable values, and SkuList gives the price,
 * image and deduction points for one value combination.
 */
package com.zalmetor.app.bean;

import java.util.List;

/**
 * 商城商品详情（Goods&getGoodsMsg）
 */
public class GoodsDetailBean {
    public GoodsMsg goodsMsg;
    public List<ImgList> imglist;
    public List<SkuList> skulist;

    public static class GoodsMsg {
        public String goods_id;
        public String goods_name;
        public String price;
        public String old_price;
        public String img;
        public String store_id;
        public String store_name;
        public String store_img;
        public String sales_volume;
        /**
         * Flag kept as a string, as the server sends it.
         */
        public String is_sku;
        public List<SkuArr> sku_arr;
        public String is_gift_goods;
        public String group_name;
        public String custom_time;
        public String deduction_money;
        public String deduction_point;
        public String give_point;
        public String content;
        public String merchant_id;
        public String postage;
    }

    /**
     * 规格：属性与可选值
     */
    public static class SkuArr {
        public String attribute_id;
        public String attribute_name;
        /**
         * These strings are what SKU selection callbacks report, one per attribute row.
         */
        public List<String> value_list;
    }

    /**
     * 规格组合的价格
     */
    public static class SkuList {
        /**
         * Key naming one value combination; its price, img and deduction_point apply to that
         * combination.
         */
        public String sku;
        public String price;
        public String img;
        public String deduction_point;
    }

    public static class ImgList {
        public String img;
    }
}
