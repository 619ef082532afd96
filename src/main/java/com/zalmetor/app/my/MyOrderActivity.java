/*
 * Order list screen: the intent extras choose the title, platform, fan level and search text. The
 * platform, level and search text go as request params to a PageList built on the inherited
 * refresher and rvList.
 */
package com.zalmetor.app.my;

import com.loopj.android.http.RequestParams;
import com.zalmetor.app.activity.RecordListActivity;
import com.zalmetor.app.adapter.OrderAdapter;
import com.zalmetor.app.base.PageList;
import com.zalmetor.app.bean.OrderBean;

/**
 * 我的订单：order_type 平台（0 淘宝，1 拼多多，2 京东，3 唯品会），
 * user_type 下单人（1 自己，2 直推粉丝，3 间推粉丝，同出单提醒），se 订单号
 */
public class MyOrderActivity extends RecordListActivity {

    @Override
    protected void initData() {
        int orderType = getIntent().getIntExtra("order_type", 0);
        // order_type indexes the four titles, so it must be 0 to 3; the default 0 gives the first
        // title.
        tvTitle.setText(new String[]{"淘宝订单", "拼多多订单", "京东订单", "唯品会订单"}[orderType]);
        RequestParams params = new RequestParams();
        params.put("order_type", orderType);
        // user_type is shifted down by one: the default 1 sends level 0, and 3 sends 2.
        params.put("level", getIntent().getIntExtra("user_type", 1) - 1);
        params.put("se", getIntent().getStringExtra("se"));
        new PageList<>(this, refresher, rvList, new OrderAdapter(), "暂无订单", OrderBean.class,
                "https://www.api.example/app.php?c=Order&a=getOrderList", params);
    }
}
