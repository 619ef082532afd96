/*
 * Follows the one-click path: FastRegisterActivity receives a phone in its intent, the user enters
 * a password twice, names an existing phone as referrer and accepts the agreement. The click must
 * bind the account, store the session and close both this screen and the WelActivity opened before
 * it. A final login request with the new password shows that the server holds that password for
 * the phone.
 */
package com.zalmetor.app.login.v2;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalmetor.app.R;
import com.zalmetor.app.TestSupport;
import com.zalmetor.app.common.ACache;
import com.zalmetor.app.common.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FastRegisterTest {

    // One-click login hands a phone to FastRegisterActivity: password + referrer phone, loginMobPhone, token stored, both screens closed
    @Test
    public void bindingAPasswordLogsInAndClosesThePreviousScreen() throws Exception {
        // Created first so the test can check that binding closes this earlier screen too.
        WelActivity wel = Robolectric.setupActivity(WelActivity.class);
        String p = TestSupport.newPhone();
        FastRegisterActivity fast = Robolectric.buildActivity(FastRegisterActivity.class, new Intent().putExtra("phone", p)).setup().get();
        assertEquals(p, ((TextView) fast.findViewById(R.id.tv_phone)).getText().toString());
        // The button starts disabled and turns on only after both passwords, the referrer and the
        // agreement are filled in.
        assertFalse(fast.findViewById(R.id.btn_login).isEnabled());
        ((EditText) fast.findViewById(R.id.et_psw)).setText("abc123");
        ((EditText) fast.findViewById(R.id.et_pswtwo)).setText("abc123");
        ((EditText) fast.findViewById(R.id.et_four)).setText(TestSupport.PHONE);
        ((CheckBox) fast.findViewById(R.id.cb_agree)).setChecked(true);
        assertTrue(fast.findViewById(R.id.btn_login).isEnabled());
        fast.findViewById(R.id.btn_login).performClick();
        // The test waits until the screen finishes before it reads the toast and the stored
        // values.
        TestSupport.waitFor("bind", fast::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(wel.isFinishing());
        String token = SPUtils.getStringData(fast, "token", "");
        // Server.login builds tokens from two 64-bit numbers printed as 16 lowercase hex digits
        // each, giving this 32-character shape.
        assertTrue(token.matches("[0-9a-f]{32}"));
        // The token must be identical in SPUtils and in ACache.
        assertEquals(token, ACache.get(fast).getAsString("token"));
        assertEquals(p, SPUtils.getStringData(fast, "phone", ""));
        assertNotEquals("", SPUtils.getStringData(fast, "uid", ""));
        // A code of 0 from the login call proves the account now has password abc123.
        assertTrue(TestSupport.post("http://www.shop-api.example/app.php?c=UserAccount&a=login",
                "account=" + p + "&pwd=abc123").contains("\"code\":0"));
    }
}
