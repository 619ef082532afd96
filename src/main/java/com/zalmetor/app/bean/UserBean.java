/*
 * Holds uid, group id and token, each set once by the constructor. There are no getters, so the
 * fields can only be read by reflection.
 */
package com.zalmetor.app.bean;

/**
 * 登录用户
 */
public class UserBean {
    private String uid;
    private String group_id;
    private String token;

    public UserBean(String uid, String group_id, String token) {
        this.uid = uid;
        this.group_id = group_id;
        this.token = token;
    }
}
