/*
 * One fan entry, with public fields filled by the parser.
 */
package com.zalmetor.app.bean;

/**
 * 粉丝（User&getFansList）
 */
public class FansBean {
    public String nickname;
    public String phone;
    public String avatar;
    public String group_name;
    public String time;
}
