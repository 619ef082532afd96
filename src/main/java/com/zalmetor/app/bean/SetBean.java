/*
 * A Serializable list of entries, each a bag of public string fields. Both levels implement
 * Serializable, which Java serialization needs for every object in the graph.
 */
package com.zalmetor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页功能图标（Diy&getModuleTopList）
 */
public class SetBean implements Serializable {
    public List<Item> moduleList;

    public static class Item implements Serializable {
        public String id;
        public String name;
        public String icon;
        public String link;
        public String is_link;
        public String is_index_show;
        public String type;
    }
}
