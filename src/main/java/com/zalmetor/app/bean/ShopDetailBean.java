/*
 * Holds a store's name and image together with its goods, reusing ShopMallGoodsBean for each item.
 */
package com.zalmetor.app.bean;

import java.util.List;

/**
 * 店铺详情（Store&getStoreMsg）：店铺与它的商城商品
 */
public class ShopDetailBean {
    public String store_name;
    public String store_img;
    public List<ShopMallGoodsBean> list;
}
