/*
 * Drives a two-step phone registration screen. In step 1 the action button asks the server to
 * check the phone number, and a reply code of "109" requests an SMS verification code, through
 * SMSSDK or through a server endpoint depending on Constants.sms_type. A successful request shows
 * the code row, starts a 60-second countdown on tvCode and increments step. In step 2 the same
 * button validates the phone and code via checkSMS, then opens Register2Activity with the phone,
 * the code and the server's status. Text watchers on both fields enable or disable the button, and
 * the SMSSDK handler registered in initData is unregistered in onDestroy.
 */
package com.zalmetor.app.login.v2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.NewsActivity;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.common.ACache;
import com.zalmetor.app.common.LogUtils;
import com.zalmetor.app.common.T;
import com.zalmetor.app.config.Constants;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.utils.CheckUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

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

    /**
     * Countdown that keeps tvCode locked while a code is pending; it is created in initUI and
     * cancelled in onDestroy so that no tick touches views after teardown.
     */
    private TimeCount time;


    private ACache mAcache;
    /**
     * While this is 1 the action button runs the phone check; any other value makes it run
     * nextAction. Only the two success paths that send a code change it, each by incrementing it.
     */
    private int step = 1;

    /**
     * Held in a field so the same instance can be unregistered in onDestroy.
     */
    EventHandler eh ;
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_reg);
        ButterKnife.bind(this);
        // 60000 ms at 1000 ms intervals gives about sixty ticks, each showing the whole seconds
        // left.
        time = new TimeCount(60000, 1000);
        mAcache = ACache.get(this);


        // Stays disabled until the phone watcher sees a valid mobile number.
        btnAction.setEnabled(false);
        // The code input row stays hidden until a code has been sent.
        llCoce.setVisibility(View.GONE);

    }

    protected void initData() {
        eh = new EventHandler() {

            @Override
            public void afterEvent(int event, int result, Object data) {

                // Only non-complete results are handled, and their data is cast to Throwable;
                // successful SMSSDK events are ignored here.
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
     * Parses the Throwable's message as a JSON object and shows its "detail" field as a toast; an
     * empty detail shows nothing.
     */
    private void processError(Object data) {
        try {
            ((Throwable) data).printStackTrace();
            Throwable throwable = (Throwable) data;

            JSONObject object = new JSONObject(throwable.getMessage());
            String des = object.optString("detail");
            object.optInt("status");
            if (!TextUtils.isEmpty(des)) {
                showToast( des);
                return;
            }
        } catch (Exception e) {
            // A cast or JSON parse failure is only logged, so the user gets no message.
            Log.w(TAG, "", e);
        }
    }


    @Override
    protected void initListener() {
        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers write the same button, so whichever field changed last decides
                // whether it is enabled.
                if (!"".equals(s.toString().trim()) && CheckUtil.isMobile(s.toString().trim())) {
                    btnAction.setBackgroundResource(R.drawable.input_btn_hover);
                    btnAction.setEnabled(true);
                } else {
                    btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                    btnAction.setEnabled(false);
                }
            }
        });

        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // In step 2 any non-empty code enables the button whatever the phone field holds;
                // nextAction checks both fields again before sending.
                if (!"".equals(s.toString().trim())) {
                    btnAction.setBackgroundResource(R.drawable.input_btn_hover);
                    btnAction.setEnabled(true);
                } else {
                    btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                    btnAction.setEnabled(false);
                }
            }
        });
    }

    /**
     * Step-1 server check of the trimmed phone. The reply's string code picks the branch: "109"
     * goes on to codeAction, "103" shows a fixed toast, and any other code shows the server's msg.
     */
    private void getData() {
        String phone = etPhone.getText().toString().trim();
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        HttpUtils.post("http://www.app-server.example/app.php?c=MobSms&a=mobPhoneLogin", params, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }


            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform default charset.
                String data = new String(responseBody);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    if ("109".equalsIgnoreCase(code)) {
                        codeAction();
                    } else if ("103".equalsIgnoreCase(code)) {
                        showToast("该手机号码已被使用");
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException ex) {
                    LogUtils.i(TAG, ex.toString());
                    showToast("服务器错误");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
                LogUtils.e(TAG, "onFailure()--" + error.toString());
                showToast("网络请求失败");
            }
        });
    }

    /**
     * Inner class so its callbacks can reach tvCode and the activity's resources; each tick makes
     * tvCode unclickable, and only onFinish restores it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("NewApi")
        @Override
        public void onFinish() {
            tvCode.setText(getResources().getString(R.string.get_verification_code));
            tvCode.setClickable(true);
        }

        @SuppressLint("NewApi")
        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setClickable(false);
            // For example, with 42500 ms left, integer division shows 42.
            tvCode.setText("倒计时" + (millisUntilFinished / 1000) + getResources().getString(R.string.seconds_after));
        }
    }

    /**
     * One handler for all five bound views; btn_action dispatches on step.
     */
    @OnClick({R.id.btn_action, R.id.tv_code, R.id.v2_tv_shengming, R.id.v2_tv_xieyi,R.id.img_back})
    public void ViewOnClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_action:
                if (step == 1) {
                    getData();
                } else {
                    nextAction();
                }
                break;
            case  R.id.img_back:
                this.finish();
                break;
            // Sends again through codeAction; during the countdown tvCode is unclickable, so this
            // is reached only before the first send or after the timer ends.
            case R.id.tv_code:
                codeAction();
                break;
            case  R.id.v2_tv_xieyi:
                NewsActivity.actionStart(this, Constants.agreement,"用户协议");
                break;
            case  R.id.v2_tv_shengming:
                NewsActivity.actionStart(this, Constants.privacy,"隐私政策");
                break;
        }
    }

    /**
     * Sends a code to the trimmed phone number; an sms_type other than "1" or "2" does nothing.
     */
    public void codeAction(){

        String mobPhone = etPhone.getText().toString().trim();
        switch (Constants.sms_type){
            case "1":
                submitPrivacyGrantResult(mobPhone);
                break;
            case "2":
                sendCode(mobPhone);
                break;
        }
    }

    /**
     * Step-2 validation. Any parseable reply shows its msg, and only code 0 moves on. The bundle
     * takes the current field values, not the parameters, together with data.status.
     */
    public void checkSMS(final String phone, final String code) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("code", code);
        HttpUtils.post("https://www.app-server.example/app.php?c=UserAccount&a=smsValidation", params, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String response) {
                // Drops the reply if the activity was destroyed while the request was in flight.
                if(getComeActivity().isDestroyed()) {
                    return;
                }
                try {
                    T.showShort(getComeActivity(), new JSONObject(response).getString("msg"));
                    if (new JSONObject(response).getInt("code") == 0) {
                        JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
                        Bundle bundle = new Bundle();
                        bundle.putString("phone",getTextEditValue(etPhone));
                        bundle.putString("code",getTextEditValue(etYzm));
                        bundle.putString("status",jsonObject.getString("status"));
                        openActivity(Register2Activity.class, bundle);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String response, Throwable throwable) {
                showToast(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }
        });
    }
    /**
     * Server-side sending path. On code 0 it applies the same switch to step 2 as the SMSSDK path,
     * but it shows no loading dialog.
     */
    public void sendCode(final String phone) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        HttpUtils.post("http://www.app-server.example/app.php?c=SmsAliyun&a=Send", params, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String response) {
                if(getComeActivity().isDestroyed()) {
                    return;
                }
                try {
                    T.showShort(getComeActivity(), new JSONObject(response).getString("msg"));
                    if (new JSONObject(response).getInt("code") == 0) {
                        llCoce.setVisibility(View.VISIBLE);
                        ToastUtils.showLongToast(RegisterActivity.this, "验证码已经发出，请注意查收");
                        time.start();
                        btnAction.setText("下一步");
                        // Stays disabled until the code watcher sees input.
                        btnAction.setEnabled(false);
                        btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                        // Each successful send increments step again; ViewOnClicked treats every
                        // value other than 1 the same.
                        step++;
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String response, Throwable throwable) {
               showToast(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
   /**
    * Reports privacy consent to MobSDK and, once that completes, switches the UI to step 2 before
    * asking SMSSDK for a code with country code 86. Failures of that request arrive later through
    * eh, not through this callback.
    */
   private void submitPrivacyGrantResult(final String mobPhone){
       MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
           @Override
           public void onComplete(Void aVoid) {
               llCoce.setVisibility(View.VISIBLE);
               time.start();
               btnAction.setText("下一步");
               btnAction.setEnabled(false);
               btnAction.setBackgroundResource(R.drawable.text_input_nohover);
               step++;
               // An empty template id falls back to the overload without a template.
               if ("".equals(Constants.mob_template)) {
                   SMSSDK.getVerificationCode("86", mobPhone);
               } else {
                   SMSSDK.getVerificationCode(Constants.mob_template, "86", mobPhone);

               }
               ToastUtils.showLongToast(RegisterActivity.this, "验证码已经发出，请注意查收");
           }

           @Override
           public void onFailure(Throwable throwable) {
                showToast("获取验证码失败！");
           }
       });
   }
    /**
     * Checks run in order: empty phone, empty code, then phone format. The first failure shows a
     * toast and returns without making a request.
     */
    public void nextAction() {
        if (TextUtils.isEmpty(getTextEditValue(etPhone))) {
            showToast("请输入您的手机号");
            return;
        }
        if (TextUtils.isEmpty(getTextEditValue(etYzm))) {
            showToast("请输入验证码");
            return;
        }
        if (!CheckUtil.isMobile(getTextEditValue(etPhone))) {
            showToast("手机号码格式步正确");
            return;
        }

        checkSMS(getTextEditValue(etPhone),getTextEditValue(etYzm));
    }

}
