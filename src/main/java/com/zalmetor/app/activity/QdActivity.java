/*
 * Red-packet result page that shows the mess and money extras below the default or passed title.
 */
package com.zalmetor.app.activity;

/**
 * 领红包结果：显示传入的 mess 和 money
 */
public class QdActivity extends PlainActivity {

    public QdActivity() {
        super("红包");
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra is joined as the text null.
        tvContent.setText(getIntent().getStringExtra("mess") + "\n" + getIntent().getStringExtra("money") + "元");
    }
}
