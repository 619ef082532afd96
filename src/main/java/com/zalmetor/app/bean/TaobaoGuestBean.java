/*
 * The outer class has no members of its own and only namespaces the nested entry class. That class
 * holds a product's title, picture, final price, coupon amount, commission rate and value, volume,
 * user type and shop name, each behind a getter. Prices and rates stay text, so comparing or
 * summing them needs parsing.
 */
package com.zalmetor.app.bean;

/**
 * 淘宝客商品
 */
public class TaobaoGuestBean {

    /**
     * Static, so instances need no enclosing TaobaoGuestBean.
     */
    public static class TaobaoGuesChildtBean {
        private String title;
        private String pict_url;
        private String zk_final_price;
        private String coupon_amount;
        private String commission_rate;
        private String commission;
        private String volume;
        private String user_type;
        private String shop_name;

        public String getTitle() {
            return title;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public String getCommission_rate() {
            return commission_rate;
        }

        public String getCommission() {
            return commission;
        }

        public String getVolume() {
            return volume;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getShop_name() {
            return shop_name;
        }
    }
}
