/*
 * Drives the login screen from WelActivity and checks the account links of every account screen.
 * The login test walks the refusals in the order the screen checks them (agreement, phone shape,
 * empty password, wrong password from the server), then logs in and checks what is stored in
 * SPUtils, ACache and the static user bean, and that no password is kept. The link test clicks
 * both links on five screens and opens NewsActivity from the last intent. toastAfter and the
 * reflection helper field are shared with the other tests of this package.
 */
package com.zalmetor.app.login.v2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalmetor.app.CaiNiaoApplication;
import com.zalmetor.app.R;
import com.zalmetor.app.TestSupport;
import com.zalmetor.app.activity.NewsActivity;
import com.zalmetor.app.bean.UserBean;
import com.zalmetor.app.common.ACache;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.config.Constants;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    // WelActivity -> LoginActivity: input checks, the server's msg, then login stores the account and closes both screens
    @Test
    public void loginChecksInputThenStoresAccountAndClosesWelcome() throws Exception {
        WelActivity wel = Robolectric.setupActivity(WelActivity.class);
        wel.findViewById(R.id.btn_login).performClick();
        // The login screen is built from the intent WelActivity started, so the welcome screen
        // stays alive for the final finishing check.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(wel).getNextStartedActivity()).setup().get();
        EditText account = login.findViewById(R.id.et_account), pwd = login.findViewById(R.id.et_psd);
        View btn = login.findViewById(R.id.btn_login);
        account.setText(TestSupport.PHONE);
        pwd.setText(TestSupport.PWD);
        // Even with a valid account and password, the unchecked agreement is refused first.
        assertEquals("登陆需要同意用户协议", toastAfter(btn));
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        // Eleven digits, but a second digit of 2 makes the number invalid.
        account.setText("12800138000");
        assertEquals("请输入正确的手机号", toastAfter(btn));
        account.setText(TestSupport.PHONE);
        // A password of only a space is refused as if nothing was typed.
        pwd.setText(" ");
        assertEquals("请输入密码", toastAfter(btn));
        pwd.setText("wrong1");
        // This refusal carries the same text as Server's login for a wrong password.
        assertEquals("账号或密码错误", toastAfter(btn));
        assertFalse(login.isFinishing() || wel.isFinishing());

        pwd.setText(TestSupport.PWD);
        btn.performClick();
        TestSupport.waitFor("login", login::isFinishing);
        assertTrue(wel.isFinishing());
        String token = SPUtils.getStringData(login, "token", "");
        assertTrue(token.matches("[0-9a-f]{32}"));
        // The account of TestSupport.PHONE is expected to have uid 1.
        assertEquals("1", SPUtils.getStringData(login, "uid", ""));
        assertEquals(TestSupport.PHONE, SPUtils.getStringData(login, "phone", ""));
        assertEquals("", SPUtils.getStringData(login, "pwd", "")); // the password is kept nowhere
        assertNull(ACache.get(login).getAsString("password"));
        assertEquals(token, ACache.get(login).getAsString("token"));
        // The key is spelled "accout" in the cache.
        assertEquals(TestSupport.PHONE, ACache.get(login).getAsString("accout"));
        // The outer read passes null because userBean is a static field of CaiNiaoApplication; the
        // inner read takes token from that bean.
        assertEquals(token, field(field(null, CaiNiaoApplication.class, "userBean"), UserBean.class, "token"));
    }

    // The agreement and privacy links of every account screen open NewsActivity with their titles
    @Test
    public void agreementLinksOpenNewsWithTheirTitles() {
        // The extras only let Register2Activity and FastRegisterActivity start; no code is
        // checked, because only the links are clicked.
        Intent reg2 = new Intent().putExtra("phone", "13900000000").putExtra("code", "1").putExtra("status", "1");
        Activity[] screens = {Robolectric.setupActivity(LoginActivity.class), Robolectric.setupActivity(RegisterActivity.class),
                Robolectric.buildActivity(Register2Activity.class, reg2).setup().get(),
                Robolectric.buildActivity(FastRegisterActivity.class, reg2).setup().get(),
                Robolectric.setupActivity(RetrievePasswordActivity.class)};
        // Kept outside the loop so that, after the last screen, it holds the privacy intent of
        // RetrievePasswordActivity, which opens NewsActivity below.
        Intent next = null;
        for (Activity a : screens) {
            for (int i = 0; i < 2; i++) {
                // Pass 0 clicks the agreement link and pass 1 the privacy link; the expected title
                // and url follow the same index.
                a.findViewById(i == 0 ? R.id.v2_tv_xieyi : R.id.v2_tv_shengming).performClick();
                TestSupport.idleFor(0);
                next = shadowOf(a).getNextStartedActivity();
                assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(i == 0 ? "用户协议" : "隐私政策", next.getStringExtra("title"));
                assertEquals(i == 0 ? Constants.agreement : Constants.privacy, next.getStringExtra("url"));
            }
        }
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, next).setup().get();
        // NewsActivity shows the title passed in its intent.
        assertEquals("隐私政策", ((TextView) news.findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Counts the toasts before the click and waits for that count to rise, so a toast repeating
     * the previous text still counts as new. It returns the text of the latest toast.
     */
    static String toastAfter(View v) {
        int n = ShadowToast.shownToastCount();
        v.performClick();
        TestSupport.waitFor("a toast", () -> ShadowToast.shownToastCount() > n);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * With o null this reads a static field; setAccessible lets it read private fields.
     */
    private static Object field(Object o, Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
