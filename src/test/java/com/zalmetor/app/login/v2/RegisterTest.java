/*
 * Walks a full registration. RegisterActivity refuses an invalid phone and a used one, sends a
 * code for a fresh phone and runs a countdown, which the test ends by advancing the main looper.
 * It then rejects a wrong code, accepts the right one and passes phone, code and status to
 * Register2Activity. That screen registers with a password and invite code and opens MainActivity,
 * leaving a session but no password in storage.
 */
package com.zalmetor.app.login.v2;

import static com.zalmetor.app.login.v2.LoginTest.toastAfter;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalmetor.app.MainActivity;
import com.zalmetor.app.R;
import com.zalmetor.app.TestSupport;
import com.zalmetor.app.common.ACache;
import com.zalmetor.app.common.SPUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    // RegisterActivity (phone check, SMS code, countdown, smsValidation) -> Register2Activity -> register, login, MainActivity
    @Test
    public void registerSendsCodeValidatesItThenRegistersAndLogsIn() throws Exception {
        RegisterActivity reg = Robolectric.setupActivity(RegisterActivity.class);
        EditText phone = reg.findViewById(R.id.et_phone), yzm = reg.findViewById(R.id.et_yzm);
        Button btn = reg.findViewById(R.id.btn_action);
        TextView tvCode = reg.findViewById(R.id.tv_code);
        // Ten digits keep the button disabled; the correct eleven-digit number below enables it.
        phone.setText("1380013800");
        assertFalse(btn.isEnabled());
        phone.setText(TestSupport.PHONE);
        assertTrue(btn.isEnabled());
        // TestSupport.PHONE already has an account, so no code is sent and the code row stays
        // hidden.
        assertEquals("该手机号码已被使用", toastAfter(btn));
        assertEquals(View.GONE, reg.findViewById(R.id.ll_code).getVisibility());

        String p = TestSupport.newPhone();
        phone.setText(p);
        btn.performClick();
        // The code row becomes visible only after the send succeeds.
        TestSupport.waitFor("code sent", () -> reg.findViewById(R.id.ll_code).getVisibility() == View.VISIBLE);
        assertEquals("验证码已经发出，请注意查收", ShadowToast.getTextOfLatestToast());
        // The same button becomes the next-step button and stays disabled until a code is typed.
        assertEquals("下一步", btn.getText().toString());
        assertFalse(btn.isEnabled());
        assertTrue(tvCode.getText().toString().matches("倒计时\\d+秒后重新获取"));
        // During the countdown the code label cannot be clicked to request another code.
        assertFalse(tvCode.isClickable());
        // Moves the main looper 61 seconds ahead, enough for the countdown to end and restore the
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", tvCode.getText().toString());
        assertTrue(tvCode.isClickable());

        yzm.setText("0");
        assertEquals("验证码错误", toastAfter(btn));
        yzm.setText(TestSupport.smsCode(p));
        // The right code passes validation, and the next screen is started with the phone, the
        // code and status "1", which Server gives for a phone without an account.
        assertEquals("验证成功", toastAfter(btn));
        Intent next = shadowOf(reg).getNextStartedActivity();
        assertEquals(p, next.getStringExtra("phone"));
        assertEquals(TestSupport.smsCode(p), next.getStringExtra("code"));
        assertEquals("1", next.getStringExtra("status"));

        Register2Activity reg2 = Robolectric.buildActivity(Register2Activity.class, next).setup().get();
        ((EditText) reg2.findViewById(R.id.et_psw)).setText("abc123");
        ((EditText) reg2.findViewById(R.id.et_pswtwo)).setText("abc123");
        ((EditText) reg2.findViewById(R.id.et_four)).setText("ZM8888");
        ((CheckBox) reg2.findViewById(R.id.cb_agree)).setChecked(true);
        assertTrue(reg2.findViewById(R.id.btn_reg).isEnabled());
        reg2.findViewById(R.id.btn_reg).performClick();
        // The register call is followed by a wait until some activity is started, before checking
        // that it is MainActivity.
        TestSupport.waitFor("MainActivity", () -> shadowOf(reg2).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(reg2).getNextStartedActivity().getComponent().getClassName());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(p, SPUtils.getStringData(reg2, "phone", ""));
        assertEquals("", SPUtils.getStringData(reg2, "pwd", "")); // the password is kept nowhere
        assertNull(ACache.get(reg2).getAsString("password"));
        assertTrue(SPUtils.getStringData(reg2, "token", "").matches("[0-9a-f]{32}"));
        assertNotEquals("", SPUtils.getStringData(reg2, "uid", ""));
    }
}
