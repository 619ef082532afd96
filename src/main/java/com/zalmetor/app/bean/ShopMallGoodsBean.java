/*
 * One goods entry made of string fields. The self-typed list lets one class model both a page
 * wrapper and its items; MallFragment reads response.getData().list.
 */
package com.zalmetor.app.bean;

import java.util.List;

/**
 * 商城商品（Goods&getGoodsList），data.list 为本类列表
 */
public class ShopMallGoodsBean {
    public String goods_id;
    public String goods_name;
    public String img;
    public String price;
    public String deduction_money;
    public String deduction_point;
    public String give_point;
    public String is_gift_goods;
    public String sales_volume;
    public List<ShopMallGoodsBean> list;
}
