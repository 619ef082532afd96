/*
 * Runs the screen where a user who arrived with a phone number sets a password to bind that number
 * to an account. initData shows the phone from the "phone" intent extra and prefills the invite
 * code. afterTextChanged keeps the login button disabled until both password fields hold text. A
 * click with the agreement box ticked runs bindPhone, then actBind. Those two methods validate the
 * input, post it and, on reply code "0", store the token and uid before closing the screen.
 */
package com.zalmetor.app.login.v2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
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

import org.json.JSONException;
import org.json.JSONObject;

//一键登陆的时候,去绑定手机号界面
public class FastRegisterActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_pswtwo)
    EditText etPswtwo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_four)
    EditText etFour;
    @BindView(R.id.cb_agree)
    CheckBox cb_agree;


    /**
     * Holds the number from the "phone" intent extra. It is shown in tvPhone, sent as the "phone"
     * request field and saved under "phone" after a successful bind.
     */
    private String phone;

    /**
     * Set in initUI; onSuccess writes the token, group_id and account into it, so it must exist
     * before any reply arrives.
     */
    private ACache mAcache;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_once_login_bind);
        // Must follow setContentView, because it looks up views in the layout just set; every
        // bound field stays null until then.
        ButterKnife.bind(this);
        this.mAcache = ACache.get(this);
        // Starts disabled; afterTextChanged enables it once both password fields hold non-blank
        // text.
        btnLogin.setEnabled(false);
    }


    @Override
    protected void initData() {
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText(phone);

        // A saved invite code prefills etFour; with nothing saved, the empty default leaves the
        // field blank.
        String invite = SPUtils.getStringData(this, "inviteCode", "");

        etFour.setText(invite);

        // When Constants.invite_code is "1", the invite code is mandatory; bindPhone repeats this
        // check and blocks an empty code.
        if ("1".equals(Constants.invite_code)){
            etFour.setHint("点此输入邀请码(必填)");
        }else{
            etFour.setHint("点此输入邀请码(选填)");
        }

    }


    @Override
    protected void initListener() {
        // All three fields share this activity as their watcher, so an edit in any of them reruns
        // afterTextChanged.
        etPsw.addTextChangedListener(this);
        etPswtwo.addTextChangedListener(this);
        etFour.addTextChangedListener(this);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the two password fields decide the button state; text in etFour never enables it.
        // Whitespace-only input counts as empty because of trim.
        if ("".equals(etPsw.getText().toString().trim()) || "".equals(etPswtwo.getText().toString().trim())) {
            btnLogin.setBackgroundResource(R.drawable.once_login_bind);
            btnLogin.setEnabled(false);
        } else {
            btnLogin.setBackgroundResource(R.drawable.input_btn_hover);
            btnLogin.setEnabled(true);
        }
    }


    @OnClick({R.id.btn_login, R.id.v2_tv_xieyi, R.id.v2_tv_shengming, R.id.img_back})
    public void ViewOnClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            // The bind runs only when the agreement box is ticked; otherwise the click just shows
            // a message.
            case R.id.btn_login:
//                绑定手机号
                if (!cb_agree.isChecked()) {
                    showToast("需要同意用户协议");
                } else {
                    bindPhone();
                }
                break;

            case R.id.v2_tv_xieyi:
                NewsActivity.actionStart(this, Constants.agreement, "用户协议");
                break;
            case R.id.v2_tv_shengming:
                NewsActivity.actionStart(this, Constants.privacy, "隐私政策");
                break;

        }
    }


    /**
     * 注册
     */
    public void bindPhone() {

        // Checks run in order and stop at the first failure: password, confirmation, equality of
        // the trimmed values, then the invite code when it is mandatory.
        if (TextUtils.isEmpty(etPsw.getText().toString().trim())) {
            T.showShort(FastRegisterActivity.this, "请输入密码");
            return;
        }
        if (TextUtils.isEmpty(etPswtwo.getText().toString().trim())) {
            T.showShort(FastRegisterActivity.this, "请输再次确认");
            return;
        }
        if (!etPswtwo.getText().toString().trim().equals(etPsw.getText().toString().trim())) {
            T.showShort(FastRegisterActivity.this, "抱歉！两次输入密码不一致");
            return;
        }
        if ("1".equals(Constants.invite_code)){
            if (TextUtils.isEmpty(etFour.getText().toString().trim())) {
                T.showShort(FastRegisterActivity.this, "请输入邀请码");
                return;
            }
        }

        actBind();
    }

    /**
     * auth_code always carries the trimmed invite text, and further checks depend on its length.
     * With 7 or more characters the text must pass CheckUtil.isMobile and is also sent as
     * referrer_phone. Exactly 6 characters pass, and 1 to 5 are rejected. For example, "abc12"
     * stops with the length message, "abc123" passes, and an 11-digit number that passes the check
     * adds referrer_phone. An empty field skips these checks.
     */
    private void actBind() {

        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("pwd1", etPsw.getText().toString().trim()); // 密码
        params.put("pwd2", etPswtwo.getText().toString().trim()); // 再次确认
        params.put("auth_code", etFour.getText().toString().trim());//邀请码

//        如果有填写，就一定要判断字节长度
        if (!TextUtils.isEmpty(etFour.getText().toString().trim())) {
//        邀请码判断手机号和验证码
            if (etFour.getText().toString().trim().length() >= 7) {
                if (!CheckUtil.isMobile(etFour.getText().toString().trim())) {
                    showToast("手机号格式不正确");
                    return;
                }
                params.put("referrer_phone", etFour.getText().toString().trim());//推荐手机号码
            } else {
                if ((etFour.getText().toString().trim().length() <= 5)) {
                    showToast("邀请码长度不能小于6位");
                    return;
                }
                params.put("auth_code", etFour.getText().toString().trim());//邀请码
            }
        }


        // Network availability is checked only after validation, so input errors are reported even
        // when offline.
        if (!CommonUtils.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }

        // The loading dialog opened in onStart is closed in onFinish, which follows both onSuccess
        // and onFailure.
        HttpUtils.post1("https://www.shop-api.example/app.php?c=UserAccount&a=loginMobPhone", params, new AsyncHttpResponseHandler() {


            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog("正在跳转登录...");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform default charset.
                String body = new String(responseBody);
                LogUtils.d("BaseActivity", body);

                try {
                    JSONObject object = new JSONObject(body);
                    String code = object.optString("code");
                    String msg = object.optString("msg");
                    // A missing code makes optString return an empty string, so that reply takes
                    // the else branch and shows msg.
                    if ("0".equalsIgnoreCase(code)) {
                        showToast("绑定成功");
//                        绑定成功之后，缓存手机号
                        SPUtils.saveStringData(FastRegisterActivity.this, "phone", phone);

                        // getString throws JSONException when token or uid is absent. That lands
                        // in the catch below after the success message and the phone have already
                        // been handled.
                        mAcache.put("token", object.getString("token"));
                        mAcache.put("group_id", "1");
                        mAcache.put("accout", phone);
                        UserBean userBean = new UserBean(object.getString("uid"), "1", object.getString("token"));
                        CaiNiaoApplication.setUserBean(userBean);

                        SPUtils.saveStringData(FastRegisterActivity.this, "token", object.getString("token"));
                        SPUtils.saveStringData(FastRegisterActivity.this, "uid", object.getString("uid"));

                        finishPreActivity();
                        finish();
                    } else {
                        showToast(msg);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.d("BaseActivity", e.toString());
                    showToast("服务器错误");
                }

            }


            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
                showToast(e.getMessage());
            }


            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }
        });

    }
}
