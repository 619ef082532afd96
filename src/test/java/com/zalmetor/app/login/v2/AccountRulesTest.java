/*
 * Checks the account-input rules: CheckUtil.isMobile against fixed accepted and refused numbers,
 * and the password screens Register2Activity and FastRegisterActivity, which must refuse each bad
 * form with its own toast. Both screen tests go through refuses, which fills the password,
 * confirmation and invite fields row by row, clicks the submit button and compares the newest
 * toast. At the end refuses checks that no screen was started and the activity is still open.
 * Register2Activity is given an SMS code, so its test first posts an SMS send for a fresh phone.
 */
package com.zalmetor.app.login.v2;

import static com.zalmetor.app.login.v2.LoginTest.toastAfter;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalmetor.app.R;
import com.zalmetor.app.TestSupport;
import com.zalmetor.app.utils.CheckUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    /**
     * Expected for a password shorter than six characters; it is the same text Server.pwdError
     * returns for passwords outside 6 to 18 characters.
     */
    private static final String SHORT = "请输入6-18位数字、字母或符号的密码";

    // CheckUtil.isMobile: 11 digits, 1 then 3-9
    @Test
    public void isMobileAcceptsMainlandMobilesOnly() {
        for (String ok : new String[]{"13800138000", "19912345678", "15000000000"}) {
            assertTrue(ok, CheckUtil.isMobile(ok));
        }
        // Each must be refused: second digit 2, first digit 2, ten digits, twelve digits, a
        // trailing letter, a leading space, and the empty string.
        for (String bad : new String[]{"12800138000", "23800138000", "1380013800", "138001380001", "1380013800a", " 13800138000", ""}) {
            assertFalse(bad, CheckUtil.isMobile(bad));
        }
    }

    // Register2Activity: agreement, empty/differing passwords, invite code shapes, and the server's refusals
    @Test
    public void registerStep2RefusesBadPasswordsAndInviteCodes() throws Exception {
        String p = TestSupport.newPhone();
        // A fresh phone gets its own SMS code, so the code put in the intent below belongs to this
        // phone only.
        TestSupport.post("http://www.app-server.example/app.php?c=SmsAliyun&a=Send", "phone=" + p);
        // Status "1" is what Server's smsValidation answers for a phone without an account, the
        // same extras RegisterActivity hands on in RegisterTest.
        Intent in = new Intent().putExtra("phone", p).putExtra("code", TestSupport.smsCode(p)).putExtra("status", "1");
        // Rows are password, confirmation, invite code, expected toast. Only the first row runs
        // with the agreement unchecked, because refuses ticks the box after each row, so the
        // agreement row must stay first. "12345" is five characters, "1234567" is seven and is
        // judged as a phone, and a fresh phone or "QQQQQQ" names no existing referrer or invite
        // code.
        refuses(Robolectric.buildActivity(Register2Activity.class, in).setup().get(), R.id.btn_reg, new String[][]{
                {"abc123", "abc123", "", "登陆需要同意用户协议"},
                {"abc123", "abc124", "", "抱歉两次输入密码不一致"},
                {"abc123", "abc123", "12345", "邀请码格式不正确"},
                {"abc123", "abc123", "1234567", "手机号格式不正确"},
                {"abc123", "abc123", TestSupport.newPhone(), "推荐人不存在"},
                {"abc123", "abc123", "QQQQQQ", "邀请码不存在"},
                {"abc", "abc", "", SHORT}});
    }

    // FastRegisterActivity: the same rules with its own messages
    @Test
    public void fastRegisterRefusesBadPasswordsAndInviteCodes() {
        Intent in = new Intent().putExtra("phone", TestSupport.newPhone());
        // Same rows as the Register2Activity table, but this screen has its own toast texts and
        // its submit button is btn_login.
        refuses(Robolectric.buildActivity(FastRegisterActivity.class, in).setup().get(), R.id.btn_login, new String[][]{
                {"abc123", "abc123", "", "需要同意用户协议"},
                {"abc123", "abc124", "", "抱歉！两次输入密码不一致"},
                {"abc123", "abc123", "12345", "邀请码长度不能小于6位"},
                {"abc123", "abc123", "1234567", "手机号格式不正确"},
                {"abc123", "abc123", TestSupport.newPhone(), "推荐人不存在"},
                {"abc123", "abc123", "QQQQQQ", "邀请码不存在"},
                {"abc", "abc", "", SHORT}});
    }

    /**
     * Expects the agreement box to start unchecked; cases run in order and each later row sees the
     * box ticked.
     */
    private static void refuses(Activity a, int btn, String[][] cases) {
        EditText psw = a.findViewById(R.id.et_psw), psw2 = a.findViewById(R.id.et_pswtwo);
        psw.setText("abc123");
        // One filled password alone must leave the submit button disabled, so enabling needs more
        // than that field.
        assertFalse(a.findViewById(btn).isEnabled());
        for (String[] c : cases) {
            psw.setText(c[0]);
            psw2.setText(c[1]);
            ((EditText) a.findViewById(R.id.et_four)).setText(c[2]);
            // The invite code is the assertion message, which names the failing row.
            assertEquals(c[2], c[3], toastAfter(a.findViewById(btn)));
            ((CheckBox) a.findViewById(R.id.cb_agree)).setChecked(true);
        }
        // None of the refusals may open another screen or finish this one.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }
}
