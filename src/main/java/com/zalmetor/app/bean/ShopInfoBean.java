/*
 * One store entry whose list field has the same type, so a single class reads both the wrapper and
 * its items.
 */
package com.zalmetor.app.bean;

import java.util.List;

/**
 * 店铺（Store&getStoreList），data.list 为本类列表
 */
public class ShopInfoBean {
    public String id;
    public String store_name;
    public String store_img;
    public List<ShopInfoBean> list;
}
