/*
 * One order as public string fields. Amounts such as amount and earn stay as text, so any
 * arithmetic needs parsing first.
 */
package com.zalmetor.app.bean;

/**
 * 订单（Order&getOrderList）：earn 为本人从该订单得到的佣金
 */
public class OrderBean {
    public String order_id;
    public String title;
    public String img;
    public String amount;
    public String earn;
    public String status_name;
    public String time;
    public String buyer;
}
