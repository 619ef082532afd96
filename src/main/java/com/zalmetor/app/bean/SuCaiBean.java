/*
 * A material entry with private string fields and getters. The list of the same type lets one
 * class read both the wrapper and its items. share_num is the only field with a setter, so it is
 * the one value a caller can change after the object is filled.
 */
package com.zalmetor.app.bean;

import java.util.List;

/**
 * 素材（Material&getMaterialList），data.list 为本类列表
 */
public class SuCaiBean {
    private String id;
    private String title;
    private String mob_text;
    private String mob_img;
    private String avatar;
    private String nickname;
    private String pubtime;
    private String share_num;
    private List<SuCaiBean> list;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMob_text() {
        return mob_text;
    }

    public String getMob_img() {
        return mob_img;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPubtime() {
        return pubtime;
    }

    public String getShare_num() {
        return share_num;
    }

    /**
     * Stores the string exactly as given, with no parsing or increment, so a caller updating a
     * count must produce the new text itself.
     */
    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public List<SuCaiBean> getList() {
        return list;
    }
}
