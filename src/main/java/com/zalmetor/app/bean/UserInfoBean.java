/*
 * Adds public profile, level and point fields to those inherited from IncomeBean. group_id, rate,
 * exp, next_exp and next_rate are ints that default to 0 when not set, while point and each
 * Level's exp are strings.
 */
package com.zalmetor.app.bean;

import java.util.List;

/**
 * 登录用户的资料、等级和收益（User&getUserMsg）
 */
public class UserInfoBean extends IncomeBean {
    public String nickname;
    public String avatar;
    public String auth_code;
    public int group_id;
    public String group_name;
    public int rate;
    public int exp;
    public int next_exp;
    public String next_name;
    public int next_rate;
    public String point;
    public List<Level> levels;

    public static class Level {
        public String name;
        public String exp;
    }
}
