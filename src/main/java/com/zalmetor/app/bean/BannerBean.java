/*
 * Serializable holder for banners and marketing slots. It has getters but no setters, so its
 * fields are filled by reflection-based deserialization. The outer object's list carries the
 * entries returned in data.list.
 */
package com.zalmetor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 轮播图 / 营销位（Banner&getBannerList、Marketing&getBkList），data.list 为本类列表
 */
public class BannerBean implements Serializable {
    private String id;
    private String cat_id;
    private String title;
    private String img;
    private String href;
    private String type;
    private String type_value;
    private String color;
    private String is_show;
    private String function_type;
    /**
     * Same type as the entries, so one class models both the data wrapper and each banner.
     */
    private List<BannerBean> list;

    public List<BannerBean> getList() {
        return list;
    }

    public String getId() {
        return id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getHref() {
        return href;
    }

    public String getType() {
        return type;
    }

    public String getType_value() {
        return type_value;
    }

    public String getColor() {
        return color;
    }

    public String getIs_show() {
        return is_show;
    }

    public String getFunction_type() {
        return function_type;
    }
}
