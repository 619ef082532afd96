/*
 * Signs in with a phone number and password. On every resume the two fields are refilled from the
 * saved "phone" and "pwd" values. The login button needs the agreement box ticked, then getData
 * checks the network and input and posts the credentials. A reply with code 0 stores token, uid
 * and group_id, sets push aliases to the uid and closes the screen. Other buttons open
 * registration, password recovery and the two document pages. A static field exposes the live
 * instance to other code.
 */
package com.zalmetor.app.login.v2;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.mob.pushsdk.MobPush;
import com.zalmetor.app.CaiNiaoApplication;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.NewsActivity;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.UserBean;
import com.zalmetor.app.common.ACache;
import com.zalmetor.app.common.CommonUtils;
import com.zalmetor.app.common.LogUtils;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.common.T;
import com.zalmetor.app.config.Constants;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.utils.CheckUtil;

import cz.msebera.android.httpclient.Header;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_psd)
    EditText et_psd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.cb_agree)
    CheckBox cb_agree;

    private ACache mAcache;
    /**
     * A static handle to the live instance. It is set in initUI and cleared in onDestroy, and
     * keeps the activity reachable until then.
     */
    public static Activity activity;



    @Override
    protected void initUI() {
        setContentView(R.layout.activity_phone_login_step2);
        ButterKnife.bind(this);

        activity = this;

    }

    @Override
    protected void initData() {
        // The cache must be set before onSuccess uses it.
        this.mAcache = ACache.get(this);
    }


    @Override
    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        // Clears the handle only while it still points to this instance, so destroying an older
        // instance does not drop a newer one that replaced it.
        if (activity == this) activity = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so text typed before leaving the screen is replaced by the saved
        // values. With nothing saved, both fields become empty.
        et_account.setText(SPUtils.getStringData(LoginActivity.this, "phone", ""));
        et_psd.setText(SPUtils.getStringData(LoginActivity.this, "pwd", ""));
    }

    @OnClick({R.id.tv_forgot,R.id.btn_login,R.id.v2_tv_xieyi, R.id.v2_tv_shengming,R.id.tv_register,R.id.img_back})
    public void ViewOnClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_register:
                openActivity(RegisterActivity.class);
                break;

            case R.id.btn_login:
                String account = getTextEditValue(et_account);
                String psd = getTextEditValue(et_psd);

                // A click without the agreement box ticked only shows a message and sends nothing.
                if (!cb_agree.isChecked()) {
                    showToast("登陆需要同意用户协议");
                } else {
                    // 密码登录
                    getData(account, psd);

                }

                break;

            case R.id.tv_forgot:
                openActivity(RetrievePasswordActivity.class);
                break;

            case R.id.img_back:
                finish();
                break;

            case R.id.v2_tv_xieyi:
                NewsActivity.actionStart(this, Constants.agreement,"用户协议");
                break;
            case R.id.v2_tv_shengming:
                NewsActivity.actionStart(this,Constants.privacy,"隐私政策");
                break;

        }
    }



    // 获取数据
    private void getData(final String account1, final String psd) {
        // Checks run in order: network, phone format through CheckUtil.isMobile, then a password
        // that is non-blank after trim. The password is sent untrimmed, so " abc " keeps its
        // spaces.
        if (!CommonUtils.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }

        if (!CheckUtil.isMobile(account1)) {
            T.showShort(this, "请输入正确的手机号");
            return;
        }
        if ("".equals(psd.trim())) {
            T.showShort(this, "请输入密码");
            return;
        }
        // 请求数据
        RequestParams params = new RequestParams();
        params.put("account", account1);
        params.put("pwd", psd);


        HttpUtils.post("https://www.shop-api.example/app.php?c=UserAccount&a=login", params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                LogUtils.e("BaseActivity", "onFailure()--" + response);
                showToast("网络请求失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                LogUtils.e("BaseActivity", "onSuccess()--" + response);
                try {

                    JSONObject obj = new JSONObject(response);
                    // optInt returns 0 when code is missing or not a number, so such a reply also
                    // takes the success branch. optString gives empty strings for a missing uid,
                    // group_id or token.
                    int code = obj.optInt("code");
                    String msg = obj.optString("msg");
                    String uid = obj.optString("uid");
                    String group_id = obj.optString("group_id");
                    String token = obj.optString("token");
                    if (code == 0) {
                        // This saves the field's raw text, while mAcache gets account1, the value
                        // read when the button was clicked.
                        SPUtils.saveStringData(LoginActivity.this, "phone", et_account.getText().toString()); //手机号码

                        //记录用户数据
                        mAcache.put("token", token);
                        mAcache.put("group_id", group_id);
                        mAcache.put("accout", account1);


                        SPUtils.saveStringData(LoginActivity.this, "token", token);// 记录token
                        UserBean userBean = new UserBean(uid, group_id, token);
                        CaiNiaoApplication.setUserBean(userBean);
                        // 保存用户的uid
                        SPUtils.saveStringData(LoginActivity.this, "token", token);
                        SPUtils.saveStringData(LoginActivity.this, "uid", uid);

                        // The uid becomes the push alias in both JPush and MobPush. The JPush
                        // callback only prints a line when responseCode is 0 and does nothing
                        // otherwise.
                        JPushInterface.setAlias(LoginActivity.this, uid, new TagAliasCallback() {

                            @Override
                            public void gotResult(int responseCode, String alias, Set<String> tags) {
                                if (responseCode == 0) {
                                    System.out.println("jpush alias@@@@@别名设置成功");
                                }
                            }
                        });


                        MobPush.setAlias(uid);
                        SPUtils.saveStringData(LoginActivity.this, "is", "1");
                        finishPreActivity();
                        finish();
                    } else {
                        // The server's message is shown through ToastUtils rather than showToast.
                        ToastUtils.showShortToast(LoginActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("服务器错误");
                }
            }

        });

    }
}
