/*
 * Login entry screen; its only behavior is a btn_login button that opens LoginActivity, and
 * initData loads nothing.
 */
package com.zalmetor.app.login.v2;

import android.view.View;

import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;

/**
 * 登录入口：未登录时由 gotoLogin() / NativeBridge.token 打开，
 * 登录或一键登录成功后由 LoginActivity / FastRegisterActivity 的 finishPreActivity() 关闭
 */
public class WelActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_wel);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // openActivity is called without finish(), so this screen stays in the back stack under
        // LoginActivity.
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(LoginActivity.class);
            }
        });
    }
}
