/*
 * Home grid cell; the outer object's list holds the cells, and the same bean is passed on as
 * routing input.
 */
package com.zalmetor.app.bean;

import java.util.List;

/**
 * 首页格子（Bk&getBkList），data.list 为本类列表；也用作 RouterUtils 的跳转参数
 */
public class HomeGridBean {
    public String id;
    public String cat_id;
    public String title;
    public String img;
    public String href;
    public String type;
    public String type_value;
    public List<HomeGridBean> list;
}
