/*
 * A Serializable pair of an attribute id and a chosen value. Only value has a getter; attribute_id
 * is set once by the constructor and never read inside the class.
 */
package com.zalmetor.app.bean;

import java.io.Serializable;

/**
 * 选中的商品规格
 */
public class Selectbean implements Serializable {
    private String attribute_id;
    private String value;

    public Selectbean(String attribute_id, String value) {
        this.attribute_id = attribute_id;
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
