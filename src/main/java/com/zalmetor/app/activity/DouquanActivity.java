/*
 * Replaces the parent's initData: it sets its own title, fixes type to 1, takes cid from the id
 * extra and loads through autoRefresh.
 */
package com.zalmetor.app.activity;

/**
 * 抖券：传入分类 id 的好单库商品（0 为全部），列表同 BaoYouActivity
 */
public class DouquanActivity extends BaoYouActivity {

    @Override
    protected void initData() {
        tvTitle.setText("抖券");
        type = "1";
        cid = getIntent().getStringExtra("id");
        refreshLayout.autoRefresh();
    }
}
