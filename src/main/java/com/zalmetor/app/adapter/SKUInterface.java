package com.zalmetor.app.adapter;

/**
 * 商品属性(sku)选择回调, GoodsAttrsAdapter 在点选/取消某个属性值时调用.
 * 数组下标为属性行号, 元素为该行选中的值(直接取自 value_list), 未选中为 "".
 */
public interface SKUInterface {

    /**
     * Both callbacks receive every row's current selection, not only the row that changed.
     */
    void selectedAttribute(String[] attribute);

    void uncheckAttribute(String[] attribute);
}
