/*
 * Checks four web screens and the agreement screen reached from login. Each screen must show the
 * title extra, load the url extra and finish when back is clicked. assertShows reads the title
 * text and the WebView's last loaded URL through its Robolectric shadow, then clicks back.
 */
package com.zalmetor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalmetor.app.R;
import com.zalmetor.app.login.v2.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    private static void assertShows(Activity a, String title, String url) {
        assertEquals(title, ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
        a.findViewById(R.id.tv_left).performClick();
        assertTrue(a.isFinishing());
    }

    // 每个网页页面显示传入的 title、加载传入的 url，返回键关闭页面
    @Test
    public void webScreensShowTheirTitleAndLoadTheirUrl() {
        Class<?>[] screens = {WebViewActivity.class, WebViewActivity2.class, WebViewActivity3.class, JsWebViewActivity.class};
        for (Class<?> c : screens) {
            // The title and URL are both built from the class's simple name, so each screen's
            // expected values differ from the others'.
            String url = "http://www.shop.example/wap.php/" + c.getSimpleName();
            // The intent has no component; buildActivity with class c supplies it.
            Intent intent = new Intent().putExtra("title", "标题" + c.getSimpleName()).putExtra("url", url);
            assertShows(Robolectric.buildActivity(c.asSubclass(Activity.class), intent).setup().get(),
                    "标题" + c.getSimpleName(), url);
        }
    }

    // 登录页点用户协议，NewsActivity.actionStart 打开协议网页
    @Test
    public void agreementOpensTheNewsScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.v2_tv_xieyi).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
        // The title and URL here come from NewsActivity.actionStart, not from the intent built by
        // the test.
        assertShows(Robolectric.buildActivity(NewsActivity.class, next).setup().get(),
                "用户协议", "http://www.app-server.example/Public/agreement.html");
    }
}
