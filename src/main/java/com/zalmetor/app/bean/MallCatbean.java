/*
 * Mall category; the outer object's list holds the categories.
 */
package com.zalmetor.app.bean;

import java.util.List;

/**
 * 商城分类（GoodsCat&getCatList），data.list 为本类列表
 */
public class MallCatbean {
    public String cat_name;
    public String img;
    public List<MallCatbean> list;
}
