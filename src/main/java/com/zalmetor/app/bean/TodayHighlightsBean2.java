/*
 * A mutable pair of a section title and its HaoDanBean list. It has setters for both fields, so
 * instances can be assembled in code as well as filled from data.
 */
package com.zalmetor.app.bean;

import java.util.List;

/**
 * 首页列表项：标题 + 商品列表
 */
public class TodayHighlightsBean2 {
    private String title;
    private List<HaoDanBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<HaoDanBean> getList() {
        return list;
    }

    public void setList(List<HaoDanBean> list) {
        this.list = list;
    }
}
