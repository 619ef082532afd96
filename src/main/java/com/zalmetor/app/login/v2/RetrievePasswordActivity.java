/*
 * Runs a two-step password reset by phone. In step 1 the action button posts the phone to the
 * server, and on code "103" it requests an SMS verification code, either through SMSSDK after
 * submitting privacy consent or through a server send endpoint, as Constants.sms_type picks.
 * Either success path shows the code row, starts a 60-second countdown on the code link and raises
 * step to 2. In step 2 the same button checks the phone, the code and both password fields, posts
 * them, and closes the screen on code "0". SMSSDK errors arrive through a handler registered in
 * initData and removed in onDestroy.
 */
package com.zalmetor.app.login.v2;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.NewsActivity;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.common.ACache;
import com.zalmetor.app.common.CommonUtils;
import com.zalmetor.app.common.LogUtils;
import com.zalmetor.app.common.T;
import com.zalmetor.app.config.Constants;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.utils.CheckUtil;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class RetrievePasswordActivity extends BaseActivity {

    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_action)
    Button btnAction;
    @BindView(R.id.ll_code)
    LinearLayout llCoce;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_pswtwo)
    EditText etPswTwo;
    @BindView(R.id.cb_agree)
    CheckBox cb_agree;
    /**
     * Countdown that locks the code link while a sent code is pending; created in initUI and
     * cancelled in onDestroy.
     */
    private TimeCount time;
    /**
     * 1 means the button requests a code, any other value means it submits the reset; it is only
     * ever incremented, by the two code-sent paths.
     */
    private int step = 1;

    private ACache mAcache;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_retrieve_password);
        ButterKnife.bind(this);
        // 60000 ms total with a tick each 1000 ms, so the link shows a falling seconds count for
        // about a minute.
        time = new TimeCount(60000, 1000);
        mAcache = ACache.get(this);
        // The button stays disabled until the phone watcher sees a valid number, and the code row
        // stays hidden until a code has been sent.
        btnAction.setEnabled(false);
        llCoce.setVisibility(View.GONE);
    }

    /**
     * Kept in a field so onDestroy can unregister the same instance that initData registered.
     */
    EventHandler eh = null;

    @Override
    protected void initData() {
        // 创建EventHandler对象
        eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // On any result other than complete, data is treated as a Throwable and handed to
                // processError.
                if (result != SMSSDK.RESULT_COMPLETE) {
                    ((Throwable) data).printStackTrace();
                    processError(data);
                }
            }
        };
        SMSSDK.registerEventHandler(eh);
    }

    @Override
    protected void onDestroy() {
        SMSSDK.unregisterEventHandler(eh);
        time.cancel();
        super.onDestroy();
    }

    /**
     * Parses the error's message as JSON and shows its "detail" text if it is non-empty; a message
     * that is not JSON, or a data object that is not a Throwable, is only logged.
     */
    private void processError(Object data) {
        try {
            ((Throwable) data).printStackTrace();
            Throwable throwable = (Throwable) data;
            JSONObject object = new JSONObject(throwable.getMessage());
            String message = object.optString("detail");
            int status = object.optInt("status");
            if (!TextUtils.isEmpty(message)) {
                showToast(message);
                return;
            }
        } catch (Exception e) {
            Log.w("BaseActivity", "", e);
        }
    }

    @Override
    protected void initListener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                // The trimmed text is checked for emptiness first, then against
                // CheckUtil.isMobile; only a match enables the button and gives it the active
                // background.
                if (!"".equals(edit.toString().trim()) && CheckUtil.isMobile(edit.toString().trim())) {
                    btnAction.setBackgroundResource(R.drawable.input_btn_hover);
                    btnAction.setEnabled(true);
                } else {
                    btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                    btnAction.setEnabled(false);
                }

            }

        });
        // Both watchers set the same button, so whichever field changed last decides whether it is
        // enabled.
        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                // Any non-blank code reveals the two password fields and enables the button, and
                // clearing the code hides them again.
                if (!"".equals(edit.toString().trim())) {
                    etPsw.setVisibility(View.VISIBLE);
                    etPswTwo.setVisibility(View.VISIBLE);
                    btnAction.setBackgroundResource(R.drawable.input_btn_hover);
                    btnAction.setEnabled(true);
                } else {
                    etPsw.setVisibility(View.GONE);
                    etPswTwo.setVisibility(View.GONE);
                    btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                    btnAction.setEnabled(false);
                }

            }

        });
    }

    // 倒计时
    class TimeCount extends CountDownTimer {
        /**
         * Arguments are the total time and the tick interval, both in milliseconds.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        @SuppressLint("NewApi")
        public void onFinish() {// 计时完毕时触发
            // Restores the original label and lets the link be tapped again once the full time has
            // run out.
            tvCode.setText(getResources().getString(R.string.get_verification_code));
            tvCode.setClickable(true);
        }

        @Override
        @SuppressLint("NewApi")
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // The link is not clickable during the countdown, so it cannot request a second code.
            tvCode.setClickable(false);
            // Integer division drops the remainder, so 45500 ms left shows as 45.
            tvCode.setText("倒计时" + millisUntilFinished / 1000+ getResources().getString(R.string.seconds_after) );
        }
    }

    /**
     * Single click entry point for five views, dispatched on the view id.
     */
    @OnClick({R.id.tv_code, R.id.btn_action, R.id.img_back,R.id.v2_tv_xieyi,R.id.v2_tv_shengming})
    public void ViewOnClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // Only emptiness is checked here, not the mobile number pattern, before a code is
                // requested.
                String phoneNumber = getTextEditValue(etPhone);
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast("请输入您的手机号码");
                } else {
                    codeAction(phoneNumber);
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_action:

                // The agreement box gates both steps of the action button, but not the code link.
                if(!cb_agree.isChecked()){
                    showToast("需要同意用户协议");
                    return;
                }
                // In step 1 the button does the same as the code link, and in later steps it
                // submits the reset form.
                if (step == 1) {
                    String phone = getTextEditValue(etPhone);
                    if (TextUtils.isEmpty(phone)) {
                        showToast("请输入您的手机号码");
                        return;
                    }

                    codeAction(phone);
                } else {
                    reset();

                }
                break;
                case R.id.v2_tv_xieyi:
                NewsActivity.actionStart(RetrievePasswordActivity.this, Constants.agreement, "用户协议");
                break;
            case R.id.v2_tv_shengming:
                NewsActivity.actionStart(RetrievePasswordActivity.this, Constants.privacy, "隐私政策");
                break;

        }
    }

    /**
     * Posts the phone, and the loading dialog is opened in onStart and closed in onFinish whatever
     * the outcome.
     */
    private void codeAction(final String phone) {

        RequestParams params = new RequestParams();
        params.put("phone", phone);
        HttpUtils.post("https://www.shop-app.example/app.php?c=MobSms&a=mobPhoneLogin", params, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform's default charset.
                String responseString = new String(responseBody);
                LogUtils.e("BaseActivity", "onSuccess()--" + responseString);

                try {
                    JSONObject j = new JSONObject(responseString);
                    String code = j.optString("code");
                    String msg = j.optString("msg");
                    // "103" is the only code that leads to sending an SMS, while "109" gets its
                    // own not-registered message and any other code shows the server's msg.
                    if ("103".equalsIgnoreCase(code)) {
                        showToast(getResources().getString(R.string.get_verification_code_success));

                        // For an sms_type other than "1" or "2" the success toast is shown, but no
                        // code is sent and step stays unchanged.
                        switch (Constants.sms_type){
                            case "1":
                                submitPrivacyGrantResult(phone);
                                break;
                            case "2":
                                sendCode(phone);
                                break;
                        }

                    } else if ("109".equalsIgnoreCase(code)) {
                        showToast("该手机号码暂未注册！");
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    LogUtils.i("BaseActivity", e.toString());
                    showToast("服务器错误");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                  Throwable throwable) {
                LogUtils.e("BaseActivity", "onFailure()--" + throwable.toString());
                showToast("网络请求失败");

            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }
        });

    }
    /**
     * Asks the server to send the code and moves the screen to step 2 only when the reply's code
     * is 0.
     */
    public void sendCode(final String phone) {

        RequestParams params = new RequestParams();
        params.put("phone",phone);
        HttpUtils.post("https://www.shop-app.example/app.php?c=SmsAliyun&a=Send", params, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The reply can arrive after the activity has been destroyed, and the views must
                // not be touched then.
                if (getComeActivity().isDestroyed()) {
                    return;
                }

                try {
                    // The server's msg is shown for every reply, and a missing "msg" or "code" key
                    // throws JSONException, which is only printed.
                    T.showShort(getComeActivity(),new JSONObject(responseString).getString("msg"));
                    if (new JSONObject(responseString).getInt("code") == 0) {// 验证码发送成功
                        llCoce.setVisibility(View.VISIBLE);
                        time.start();
                        btnAction.setText("确认");
                        // The button is disabled again until a code is typed, when the code
                        // watcher re-enables it.
                        btnAction.setEnabled(false);
                        btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                        step++;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    /**
     * Submits a granted privacy consent to MobSDK and, once it completes, switches to step 2 and
     * asks SMSSDK for a code with country code "86". Send failures then come back through eh.
     */
    private void submitPrivacyGrantResult(final String phone) {
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
                llCoce.setVisibility(View.VISIBLE);
                time.start();
                btnAction.setText("确认");
                btnAction.setEnabled(false);
                btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                step++;

                // An empty template selects the overload without a template argument.
                if("".equals(Constants.mob_template)){
                    SMSSDK.getVerificationCode("86",phone);
                }else{
                    SMSSDK.getVerificationCode(Constants.mob_template, "86", phone);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                showToast("获取验证码失败！");
            }
        });
    }
    /**
     * Checks run in order, and the first empty field or a password mismatch shows one toast and
     * stops. Only phone, code and the first password are sent.
     */
    public void reset() {
        String phone = getTextEditValue(etPhone);
        String yzmCode = getTextEditValue(etYzm);
        String psw = getTextEditValue(etPsw);
        String ConfirmPsw = getTextEditValue(etPswTwo);
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入您的手机号");
            return;
        }
        if (TextUtils.isEmpty(yzmCode)) {
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(psw)) {
            showToast("请输入6-18位数字、字母或符号的密码");
            return;
        }
        if (TextUtils.isEmpty(ConfirmPsw)) {
            showToast("请输入6-18位数字、字母或符号的密码");
            return;
        }

        // The comparison is exact, so "abc" and "abc " count as different.
        if(!psw.equals(ConfirmPsw)){
            showToast("抱歉两次输入密码不一致");
            return;
        }

        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("code", yzmCode);
        params.put("pwd", psw);
        retrieveData(params);

    }

    /**
     * Checks network availability before posting, so an offline device gets a toast and no
     * request.
     */
    public void retrieveData(RequestParams params) {

        if (!CommonUtils.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }

        HttpUtils.post(true,"https://www.shop-app.example/app.php?c=UserAccount&a=findPwdByPhone", params, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog("正在注册...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                LogUtils.d("BaseActivity", response);
                try {
                    JSONObject j = new JSONObject(response);
                    String code = j.optString("code");
                    String msg = j.optString("msg");
                    // Code "0" shows the server message and finishes the activity, while any other
                    // code shows the message and leaves the form as it is.
                    if ("0".equalsIgnoreCase(code)) {
                        showToast(msg);
                        finish();
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.d("BaseActivity", e.toString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The throwable's message is both logged and shown as the toast.
                LogUtils.d("BaseActivity", error.getMessage());
                showToast(error.getMessage());
            }
        });

    }
}
