/*
 * Base for simple title-bar pages. Each subclass passes a fixed name to the constructor, initUI
 * inflates the shared layout, initData sets the heading, and initListener makes the left button
 * close the page. tvContent is not filled here, so subclasses can fill it.
 */
package com.zalmetor.app.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;

/**
 * 只有标题栏的简单页面：tv_left 返回，tv_title 显示传入的 title，没有传入时显示页面名称
 */
public abstract class PlainActivity extends BaseActivity {

    /**
     * Fallback heading, used when the launching intent carries no title extra or an empty one.
     */
    private final String name;
    protected TextView tvTitle;
    protected TextView tvContent;

    protected PlainActivity(String name) {
        this.name = name;
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_plain);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    protected void initData() {
        // TextUtils.isEmpty treats null and "" alike, so both fall back to name.
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(TextUtils.isEmpty(title) ? name : title);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
