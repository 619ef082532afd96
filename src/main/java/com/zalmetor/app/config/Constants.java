/*
 * Compile-time String constants: page addresses, feature switches such as the SMS source and
 * whether an invite code is required, a partner platform key, an announcement category id, and
 * home-cache keys. Switch values are strings such as "1" and "2", so callers compare text, not
 * numbers. As static final literals they are inlined into callers by the compiler.
 */
package com.zalmetor.app.config;

/**
 * 配置常量
 */
public class Constants {
    // 用户协议、隐私政策页面
    public static final String agreement = "http://www.app-server.example/Public/agreement.html";
    public static final String privacy = "http://www.app-server.example/Public/privacy.html";
    // 常见问题、关于我们、商务合作页面
    public static final String question = "http://www.app-server.example/Public/question.html";
    public static final String about_us = "http://www.app-server.example/Public/about.html";
    public static final String cooperation = "http://www.app-server.example/Public/cooperation.html";
    // 短信验证码来源："1" Mob 短信，"2" 自己服务器发送
    public static final String sms_type = "2";
    // Mob 短信模板，空串用默认模板
    public static final String mob_template = "";
    // 邀请码是否必填："1" 必填
    public static final String invite_code = "0";
    // 快电充电平台标识
    public static final String kuaidian_key = "zalmetor";
    // 官方公告的文章分类
    public static final String official_announcement = "1";

    // 首页缓存的 key
    public static final String HOME_BANNER = "home_banner";
    /**
     * Each home key must stay distinct from every other key stored in the same cache, or one entry
     * overwrites another.
     */
    public static final String HOME_ICON = "home_icon";
    public static final String HOME_CATE = "home_cate";
    public static final String HOME_IMG = "home_img";
}
