/*
 * Lists balance records through the shared PageList helper. The int type extra defaults to 1 and
 * chooses between commission and withdrawal history, and it is also sent as the request's type
 * parameter.
 */
package com.zalmetor.app.activity;

import com.loopj.android.http.RequestParams;
import com.zalmetor.app.adapter.RecordAdapter;
import com.zalmetor.app.base.PageList;
import com.zalmetor.app.bean.RecordBean;

/**
 * 佣金与提现：type 1 佣金记录，2 提现记录
 */
public class CommissionActivity extends RecordListActivity {

    @Override
    protected void initData() {
        int type = getIntent().getIntExtra("type", 1);
        // Any type other than 2 gets the commission title.
        tvTitle.setText(type == 2 ? "提现记录" : "我的佣金");
        RequestParams params = new RequestParams();
        params.put("type", type);
        new PageList<>(this, refresher, rvList, new RecordAdapter(), "暂无记录", RecordBean.class,
                "https://www.shop-api.example/app.php?c=UserBalanceRecord&a=getRecordList", params);
    }
}
