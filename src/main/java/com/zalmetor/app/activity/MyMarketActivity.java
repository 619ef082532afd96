/*
 * Team list screen that reuses the record-list layout and bindings. It hands a paged loader the
 * fans endpoint, a FansAdapter, an empty-list text and the filter values.
 */
package com.zalmetor.app.activity;

import com.loopj.android.http.RequestParams;
import com.zalmetor.app.adapter.FansAdapter;
import com.zalmetor.app.base.PageList;
import com.zalmetor.app.bean.FansBean;

/**
 * 我的团队（粉丝）：type 为 t1 直推粉丝、t2 间推粉丝、t3 间间推粉丝，空为全部；keyword 按手机号或昵称筛选
 */
public class MyMarketActivity extends RecordListActivity {

    @Override
    protected void initData() {
        tvTitle.setText("我的团队");
        RequestParams params = new RequestParams();
        // Both filters are copied unchanged from the launching intent's type and keyword extras
        // into the request.
        params.put("type", getIntent().getStringExtra("type"));
        params.put("keyword", getIntent().getStringExtra("keyword"));
        new PageList<>(this, refresher, rvList, new FansAdapter(), "暂无粉丝", FansBean.class,
                "https://www.shop-api.example/app.php?c=User&a=getFansList", params);
    }
}
