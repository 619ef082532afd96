/*
 * A Serializable category entry built from four strings. Only cat_id and name have getters; img
 * and sort are stored but never read inside this class.
 */
package com.zalmetor.app.bean;

import java.io.Serializable;

/**
 * 商品分类项
 */
public class ShopTabsChildBean implements Serializable {
    private String cat_id;
    private String name;
    private String img;
    private String sort;

    public ShopTabsChildBean(String cat_id, String name, String img, String sort) {
        this.cat_id = cat_id;
        this.name = name;
        this.img = img;
        this.sort = sort;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getName() {
        return name;
    }
}
