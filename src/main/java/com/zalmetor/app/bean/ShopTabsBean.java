/*
 * A Serializable wrapper around a list of ShopTabsChildBean categories; the getter returns null
 * when the list was never populated.
 */
package com.zalmetor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分类（TaobaoCat&getTopCatList）
 */
public class ShopTabsBean implements Serializable {
    private List<ShopTabsChildBean> list;

    public List<ShopTabsChildBean> getList() {
        return list;
    }
}
