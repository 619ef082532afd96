/*
 * Income summary with every value as a string, shown as received. The _num fields are order counts
 * for each period and the _settle fields are settled amounts.
 */
package com.zalmetor.app.bean;

/**
 * 收益（User&getTeamIncome）：预估收益和订单数按今日、昨日、本月、上月、累计，结算收益，待结算，粉丝数，余额
 */
public class IncomeBean {
    public String today;
    public String today_num;
    public String yesterday;
    public String yesterday_num;
    public String month;
    public String month_num;
    public String month_settle;
    public String last_month;
    public String last_month_num;
    public String last_month_settle;
    public String total;
    public String total_num;
    public String pending;
    public String fans;
    public String balance;
}
