/*
 * Checks password reset through RetrievePasswordActivity. A fresh phone first gets an account with
 * password old123 through loginMobPhone. The screen then refuses an unregistered phone, sends a
 * code for the registered one, and reveals the password fields only once a code is typed. After a
 * successful reset the screen closes, and direct login calls show that new456 works and old123 no
 * longer does.
 */
package com.zalmetor.app.login.v2;

import static com.zalmetor.app.login.v2.LoginTest.toastAfter;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalmetor.app.R;
import com.zalmetor.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RetrievePasswordTest {
    private static final String API = "http://www.shop-api.example/app.php?c=UserAccount&a=";

    // Over https: unregistered phone refused, code sent, password reset; then only the new password logs in
    @Test
    public void resetWithTheSmsCodeReplacesThePassword() throws Exception {
        String p = TestSupport.newPhone();
        TestSupport.post(API + "loginMobPhone", "phone=" + p + "&pwd1=old123&pwd2=old123");
        RetrievePasswordActivity r = Robolectric.setupActivity(RetrievePasswordActivity.class);
        EditText phone = r.findViewById(R.id.et_phone), psw = r.findViewById(R.id.et_psw);
        Button btn = r.findViewById(R.id.btn_action);
        ((CheckBox) r.findViewById(R.id.cb_agree)).setChecked(true);
        phone.setText(TestSupport.newPhone());
        assertEquals("该手机号码暂未注册！", toastAfter(btn));
        phone.setText(p);
        btn.performClick();
        TestSupport.waitFor("code sent", () -> r.findViewById(R.id.ll_code).getVisibility() == View.VISIBLE);
        assertEquals("确认", btn.getText().toString());
        // The password fields stay hidden while the code is empty.
        assertEquals(View.GONE, psw.getVisibility());
        ((EditText) r.findViewById(R.id.et_yzm)).setText(TestSupport.smsCode(p));
        assertEquals(View.VISIBLE, psw.getVisibility());
        psw.setText("new456");
        ((EditText) r.findViewById(R.id.et_pswtwo)).setText("new456");
        assertEquals("密码修改成功", toastAfter(btn));
        assertTrue(r.isFinishing());
        assertTrue(TestSupport.post(API + "login", "account=" + p + "&pwd=new456").contains("\"code\":0"));
        // The server answers the old password with its wrong-account-or-password message.
        assertTrue(TestSupport.post(API + "login", "account=" + p + "&pwd=old123").contains("账号或密码错误"));
    }
}
