/*
 * Message centre screen with a back button and four rows. Each row opens the same message list
 * screen, and the only difference between them is the type key put in the Bundle. The activity is
 * its own click listener, so every tap goes through one switch on the view id.
 */
package com.zalmetor.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;

/**
 * 消息中心：好物精选、粉丝记录、系统通知、出单提醒
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvLeft;
    private TextView tvTitle;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_message);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        // The back button is made visible in code, and a tap on it finishes the activity.
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("消息中心");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        tvLeft.setOnClickListener(this);
        findViewById(R.id.ll_haowu).setOnClickListener(this);
        findViewById(R.id.ll_fensi).setOnClickListener(this);
        findViewById(R.id.ll_xitong).setOnClickListener(this);
        findViewById(R.id.ll_chudan).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_haowu:
                openMsgList("haowu");
                break;
            case R.id.ll_fensi:
                openMsgList("fensi");
                break;
            case R.id.ll_xitong:
                openMsgList("xitong");
                break;
            case R.id.ll_chudan:
                openMsgList("chudan");
                break;
        }
    }

    /**
     * The list screen reads the key "type"; the four values passed are haowu, fensi, xitong and
     * chudan.
     */
    private void openMsgList(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        openActivity(MsgListActivity.class, bundle);
    }
}
