package com.zalmetor.app.activity;

import android.view.View;

/**
 * 抖券：传入分类 id 的好单库商品（0 为全部），没有分类页签
 */
public class DouquanActivity extends ShopActivity {

    @Override
    protected void initData() {
        tvTitle.setText("抖券");
        tabBar.setVisibility(View.GONE);
        cid = getIntent().getStringExtra("id");
        refreshLayout.autoRefresh();
    }
}
