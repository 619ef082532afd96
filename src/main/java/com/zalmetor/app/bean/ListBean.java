/*
 * Generic data wrapper whose list PageList reads to fill its adapter.
 */
package com.zalmetor.app.bean;

import java.util.List;

/**
 * 分页列表的 data：{"list":[...]}
 */
public class ListBean<T> {
    public List<T> list;
}
