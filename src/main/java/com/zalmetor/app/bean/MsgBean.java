/*
 * Holds a list of message items, each item a set of private strings with read-only getters.
 * Neither class has setters or a constructor that takes values, so the fields get their values
 * only by reflection, such as a JSON mapper filling them.
 */
package com.zalmetor.app.bean;

import java.util.List;

/**
 * 消息列表（MessagePush&messagePushList）
 */
public class MsgBean {
    /**
     * Stays null until populated, and getList returns it unchanged, so callers have to handle
     * null.
     */
    private List<MsgItem> list;

    public List<MsgItem> getList() {
        return list;
    }

    public static class MsgItem {
        private String id;
        private String title;
        private String content;
        private String time;
        private String cps_type;
        private String goods_id;
        private String user_type;
        private String phone;
        private String order_id;
        /**
         * The read flag is a string like every other field here, so callers must compare or parse
         * the text.
         */
        private String is_read;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getCps_type() {
            return cps_type;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getPhone() {
            return phone;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getIs_read() {
            return is_read;
        }
    }
}
