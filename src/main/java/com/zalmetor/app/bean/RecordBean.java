/*
 * One balance record as four public string fields; money is text, not a number.
 */
package com.zalmetor.app.bean;

/**
 * 佣金、提现记录（UserBalanceRecord&getRecordList）
 */
public class RecordBean {
    public String title;
    public String money;
    public String time;
    public String status_name;
}
