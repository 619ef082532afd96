/*
 * Helpers shared by the Robolectric tests, which run against a stub HTTP server whose state
 * persists for the whole test run. Async request callbacks land on the paused main Looper, so
 * waitFor and idleFor alternate between advancing that Looper and short real sleeps, until a
 * condition holds or the time runs out. login, post and smsCode talk to the server or read its SMS
 * log directly. rows and texts flatten on-screen lists into pipe-joined strings for assertions.
 * offline changes the retry and proxy settings of the shared HTTP client, and the caller must
 * switch it back.
 */
package com.zalmetor.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;

/**
 * 测试共用：等待异步请求的回调（让主线程 Looper 处理消息）、读取替身服务器发出的短信验证码、登录种子账号。
 * 替身服务器由 stubs/server/run 启动。
 */
public final class TestSupport {
    /** 替身服务器 data.json 里的种子账号 */
    public static final String PHONE = "13800138000";
    public static final String PWD = "123456";

    /**
     * Per-process counter that keeps phones made within the same second apart.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    private TestSupport() {
    }

    /** 处理主线程消息，直到条件成立；15 秒内不成立则失败 */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The deadline uses wall-clock time, not the shadow clock, because the responses come from
        // real network threads.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Each pass advances the shadow clock by 20 ms, runs whatever callbacks are due, then
            // checks the condition; fail throws, which is how the loop ends on timeout.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // Gives background HTTP threads real time to post their results before the next pass.
            sleep();
        }
    }

    /** 处理主线程消息 ms 毫秒（等待不会带来变化的请求结束） */
    public static void idleFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep();
        }
        // Runs whatever is still pending; with ms of 0 the loop is skipped and only this flush
        // happens, which is how callers settle a click or scroll.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 每次调用给出一个新的手机号，服务器状态在整个测试运行中共享 */
    public static String newPhone() {
        // Seconds mod 100000, shifted three digits, plus the counter mod 1000 always fits in eight
        // digits: second 42 with counter 7 gives 42007, so the phone is 13900042007.
        long n = (System.currentTimeMillis() / 1000 % 100000) * 1000 + SEQ.incrementAndGet() % 1000;
        return "139" + String.format("%08d", n);
    }

    /** 替身服务器最后发给该手机号的验证码（target/server/sms.log: "SMS <phone> <code>"） */
    public static String smsCode(String phone) throws Exception {
        String code = null;
        // The relative path is resolved against the working directory.
        List<String> lines = Files.readAllLines(Paths.get("target/server/sms.log"));
        for (String line : lines) {
            String[] parts = line.trim().split(" ");
            // Lines without exactly three space-separated parts are ignored; later matches
            // overwrite earlier ones, so the last code sent wins.
            if (parts.length == 3 && parts[1].equals(phone)) {
                code = parts[2];
            }
        }
        if (code == null) {
            fail("no SMS sent to " + phone);
        }
        return code;
    }

    /** 直接向服务器登录种子账号，把 token/uid 存到 SPUtils，如同 LoginActivity 登录后 */
    public static String login(Context context) throws Exception {
        JSONObject obj = new JSONObject(post("http://www.shop-api.example/app.php?c=UserAccount&a=login",
                "account=" + PHONE + "&pwd=" + PWD));
        // getString throws if the response lacks token or uid, so the test fails here.
        String token = obj.getString("token");
        SPUtils.saveStringData(context, "token", token);
        SPUtils.saveStringData(context, "uid", obj.getString("uid"));
        return token;
    }

    /** 按 intent 打开列表页，返回它的列表 rv_list 的各行文字 */
    public static List<String> rows(Class<? extends Activity> cls, Intent intent) {
        return rows(Robolectric.buildActivity(cls, intent).setup().get().findViewById(R.id.rv_list));
    }

    /** 等列表加载（有数据或显示空布局），返回各行的文字，行内各段以 | 连接 */
    public static List<String> rows(RecyclerView rv) {
        // An empty list still shows one row, the empty layout, so this returns as soon as anything
        // is bound.
        waitFor("list", () -> rv.getAdapter().getItemCount() > 0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Scrolling and then flushing the Looper lays out the row at i, so its ViewHolder is
            // found instead of null.
            rv.scrollToPosition(i);
            idleFor(0);
            rows.add(texts(rv.findViewHolderForAdapterPosition(i).itemView));
        }
        return rows;
    }

    /**
     * Walks the tree depth first: each TextView, including buttons and edit fields, adds its text
     * plus a pipe, so a layout holding text views a and b yields a|b|.
     */
    public static String texts(View v) {
        String s = v instanceof TextView ? ((TextView) v).getText() + "|" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += texts(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    public static String post(String url, String form) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Enabling output makes the request a POST; form must already be URL-encoded because it is
        // sent as is.
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so a failed request fails the caller.
        try (InputStream in = conn.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it.
            Thread.currentThread().interrupt();
        }
    }

    /** 连不上服务器（请求走向无人监听的代理，不重试）/ 恢复 */
    public static void offline(boolean off) throws Exception {
        // The client is a private static field of HttpUtils, read by reflection; changes stay in
        // effect for every later request in the process.
        Field f = HttpUtils.class.getDeclaredField("client");
        f.setAccessible(true);
        AsyncHttpClient http = (AsyncHttpClient) f.get(null);
        // Zero retries and zero retry sleep make a failed request fail at once; going back online
        // restores the library defaults.
        http.setMaxRetriesAndTimeout(off ? 0 : AsyncHttpClient.DEFAULT_MAX_RETRIES, off ? 0 : AsyncHttpClient.DEFAULT_RETRY_SLEEP_TIME_MILLIS);
        // When online, the proxy route parameter that setProxy set is removed from the underlying
        // HttpClient params, so requests go direct again.
        if (off) http.setProxy("127.0.0.1", 9);
        else http.getHttpClient().getParams().removeParameter("http.route.default-proxy");
    }
}
