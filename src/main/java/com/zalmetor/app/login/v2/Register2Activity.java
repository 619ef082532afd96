/*
 * Collects a password, its confirmation and an invite code or referrer phone, checks them, then
 * posts a registration request that also carries the phone, code and status handed over by the
 * previous screen. A "0" code in that response triggers an immediate login with the same phone and
 * the password field's value. A "0" code in the login response stores the token, group id and uid
 * in ACache, SharedPreferences and the application user bean, sets the uid as push alias on two
 * push services and opens MainActivity. initUI binds the views that initData, initListener and the
 * watcher callbacks later read.
 */
package com.zalmetor.app.login.v2;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.mob.pushsdk.MobPush;
import com.zalmetor.app.CaiNiaoApplication;
import com.zalmetor.app.MainActivity;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.NewsActivity;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.UserBean;
import com.zalmetor.app.common.ACache;
import com.zalmetor.app.common.CommonUtils;
import com.zalmetor.app.common.LogUtils;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.config.Constants;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.utils.CheckUtil;

import cz.msebera.android.httpclient.Header;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册2
 */

public class Register2Activity extends BaseActivity implements TextWatcher {

    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_pswtwo)
    EditText etPswtwo;
    @BindView(R.id.et_four)
    EditText etFour;
    @BindView(R.id.cb_agree)
    CheckBox cb_agree;
    @BindView(R.id.btn_reg)
    Button btnReg;
    /**
     * Filled from intent extras in initData and forwarded unchanged to the register request; phone
     * is also the login account afterwards.
     */
    private String phone;
    private String code;
    private String status;
    /**
     * Created in initUI and written only after a successful login.
     */
    private ACache mAcache;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_reg_step2);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; the button then stays disabled until afterTextChanged sees both password fields
        // filled.
        ButterKnife.bind(this);
        btnReg.setEnabled(false);
        mAcache = ACache.get(this);
    }

    @Override
    protected void initData() {
        phone = getIntent().getExtras().getString("phone");
        code = getIntent().getExtras().getString("code");
        status = getIntent().getExtras().getString("status");
        //读取保存的邀请码
        etFour.setText(SPUtils.getStringData(this, "inviteCode", ""));
        // The same "1" check in actReg makes the field mandatory, so the hint mirrors that rule.
        if ("1".equals(Constants.invite_code)) {
            etFour.setHint("点此输入邀请码(必填)");
        } else {
            etFour.setHint("点此输入邀请码(选填)");
        }
    }

    @Override
    protected void initListener() {
        // Both fields share one watcher, so editing either re-evaluates both.
        etPsw.addTextChangedListener(this);
        etPswtwo.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed, so a field holding only spaces counts as empty and keeps the button disabled.
        String edt1 = etPsw.getText().toString().trim();
        String edt2 = etPswtwo.getText().toString().trim();
        if ("".equals(edt1) ||"".equals(edt2)){
            btnReg.setBackgroundResource(R.drawable.once_login_bind);
            btnReg.setEnabled(false);
        }else {
            btnReg.setBackgroundResource(R.drawable.input_btn_hover);
            btnReg.setEnabled(true);
        }
    }

    @OnClick({R.id.btn_reg, R.id.v2_tv_xieyi, R.id.v2_tv_shengming, R.id.img_back})
    public void ViewOnClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reg:
                // The agreement box is checked only on click, not when enabling the button.
                if (!cb_agree.isChecked()) {
                    showToast("登陆需要同意用户协议");
                    return;
                }
                actReg();
                break;
            case R.id.v2_tv_xieyi:
                NewsActivity.actionStart(this, Constants.agreement, "用户协议");
                break;

            case R.id.v2_tv_shengming:
                NewsActivity.actionStart(this, Constants.privacy, "隐私政策");
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Each check shows a toast and returns before any request is built, in the order first
     * password, second password, match, mandatory invite field, invite format.
     */
    public void actReg() {
        String pswone = getTextEditValue(etPsw);
        String pswtwo = getTextEditValue(etPswtwo);

        if (TextUtils.isEmpty(pswone)) {
            showToast("请输入6-18位数字、字母或符号的密码");
            return;
        }
        if (TextUtils.isEmpty(pswtwo)) {
            showToast("请再次输入密码");
            return;
        }
        if (!pswone.equals(pswtwo)) {
            showToast("抱歉两次输入密码不一致");
            return;
        }
        if ("1".equals(Constants.invite_code) && TextUtils.isEmpty(getTextEditValue(etFour))) {
            showToast("请输入邀请码或手机号");
            return;
        }
        RequestParams params = new RequestParams();
        // Worked cases by trimmed length: "13800001111" (11) must pass CheckUtil.isMobile and goes
        // as referrer_phone; "ABC123" (6) goes as auth_code; "ABC12" (5) is rejected; "ABC1234"
        // (7) is sent to the mobile check and fails. An empty field adds neither parameter.
        if (!TextUtils.isEmpty(getTextEditValue(etFour))) {
            if (getTextEditValue(etFour).trim().length() >= 7) {//输入手机号
                boolean mobile = CheckUtil.isMobile(getTextEditValue(etFour));
                if (!mobile) {
                    showToast("手机号格式不正确");
                    return;
                }
                params.put("referrer_phone", getTextEditValue(etFour));
            } else if (getTextEditValue(etFour).trim().length() > 5) {//输入邀请码
                params.put("auth_code", getTextEditValue(etFour));
            } else {
                showToast("邀请码格式不正确");
                return;
            }
        }
        params.put("phone", phone);
        params.put("code", code);
        params.put("status", status);
        // Both passwords are sent, and they are already known to be equal here.
        params.put("pwd1", pswone);
        params.put("pwd2", pswtwo);

        registerData(params);
    }

    public void registerData(RequestParams params) {
        // When offline no request is made and only a toast appears.
        if (!CommonUtils.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }
        HttpUtils.post(true, "https://www.app-server.example/app.php?c=UserAccount&a=register", params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog opened here is closed in onFinish, which runs after either
                // success or failure.
                showLoadingDialog("正在注册...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Decoded with the platform default charset.
                String body = new String(responseBody);
                LogUtils.d("BaseActivity", body);
                try {
                    JSONObject jsonObj = new JSONObject(body);
                    String code = jsonObj.optString("code");
                    String msg_str = jsonObj.optString("msg");
                    // A string code of "0" means success; the server's msg is shown in both
                    // branches.
                    if ("0".equalsIgnoreCase(code)) {
                        showToast(msg_str);
                        // The password is read again from the field rather than taken from params.
                        actLogin(phone, getTextEditValue(etPsw));
                    } else {
                        showToast(msg_str);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.d("BaseActivity", e.toString());
                    showToast("服务器错误");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtils.d("BaseActivity", error.getMessage());
                // Shows the exception message, not the response body.
                showToast(error.getMessage());
            }
        });
    }

    private void actLogin(final String accout, final String password) {
        RequestParams params = new RequestParams();
        params.put("account", accout);
        params.put("pwd", password);

        HttpUtils.post("https://www.app-server.example/app.php?c=UserAccount&a=login", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                LogUtils.e("BaseActivity", "onSuccess()--" + statusCode);
                try {
                    JSONObject jsonObj = new JSONObject(responseString);
                    // optInt yields 0 when "code" is absent or not numeric, and 0 is taken as
                    // success below.
                    int code = jsonObj.optInt("code");
                    String msg = jsonObj.optString("msg");
                    String uid = jsonObj.optString("uid");
                    String groupId = jsonObj.optString("group_id");
                    String token = jsonObj.optString("token");
                    if (code == 0) {
                        // The account is kept in SharedPreferences and ACache, and the token in
                        // both, so later screens can read either store.
                        SPUtils.saveStringData(Register2Activity.this, "phone", accout);
                        mAcache.put("token", token);
                        mAcache.put("group_id", groupId);
                        mAcache.put("accout", accout);

                        SPUtils.saveStringData(Register2Activity.this, "token", token);

                        UserBean userBean = new UserBean(uid, groupId, token);
                        // Makes uid, group id and token available app-wide for the current
                        // session.
                        CaiNiaoApplication.setUserBean(userBean);
                        //保存TOKEN
                        SPUtils.saveStringData(Register2Activity.this, "token", token);
                        SPUtils.saveStringData(Register2Activity.this, "uid", uid);
                        //设置别名
                        JPushInterface.setAlias(Register2Activity.this, uid, new TagAliasCallback() {
                            @Override
                            public void gotResult(int responseCode, String alias, Set<String> tags) {
                                if (responseCode == 0) {
                                    System.out.println("jpush alias@@@@@别名设置成功");
                                }
                            }
                        });
                        MobPush.setAlias(uid);// 设置MobPush的别名
                        SPUtils.saveStringData(Register2Activity.this, "is", "1");
                        Intent intent = new Intent();
                        intent.setClass(Register2Activity.this, MainActivity.class);
                        // This activity is not finished here, so it stays below MainActivity in
                        // the back stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                    } else {
                        // A nonzero login code shows the server message and leaves the user on
                        // this screen.
                        ToastUtils.showShortToast(Register2Activity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("服务器错误");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                LogUtils.e("BaseActivity", "onFailure()--" + responseString);
                // Logs the response body but shows only a generic network-failure message.
                showToast("网络请求失败");
            }
        });
    }

}
