/*
 * Tests the native methods JsWebViewActivity exposes to page scripts through its DWebView. Before
 * each test, a fresh activity is built with a title and URL, and the web view is found in its view
 * tree. The call helper sends a method name and JSON data as a script would, checks for code 0,
 * and returns the synchronous data. For async methods, completed reads the data from the last
 * callback script evaluated on the view, and next pops the activity the call started. The tests
 * cover the token, simple methods, title changes from the main thread and from another thread, the
 * clipboard, image saving, and jump routing by type and by icon id.
 */
package com.zalmetor.app.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.kd.charge.entrance.KdCharge;
import com.zalmetor.app.TestSupport;
import com.zalmetor.app.activity.*;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.login.v2.WelActivity;
import com.zalmetor.app.my.MyInformationActivity;
import com.zalmetor.app.my.MyShareUrlActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.FutureTask;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class NativeBridgeTest {
    /**
     * Both fields are set again before every test by open.
     */
    private JsWebViewActivity activity;
    private DWebView web;

    @Before
    public void open() {
        // The title "活动" is what the title bar must show before any changeTitle call.
        Intent intent = new Intent().putExtra("title", "活动").putExtra("url", "http://www.shop.example/wap.php/act");
        activity = Robolectric.buildActivity(JsWebViewActivity.class, intent).setup().get();
        web = find(activity.getWindow().getDecorView());
    }

    /**
     * Searches depth-first for the first DWebView under v, or returns null if there is none.
     */
    private static DWebView find(View v) {
        if (v instanceof DWebView) return (DWebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                DWebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** 如网页脚本 window._dsbridge.call(method, {data, _dscbstub}) ，返回同步结果的 data */
    private Object call(String method, String data) throws Exception {
        // For example, call("testSyn", "\"hi\"") sends {"data":"hi","_dscbstub":"cb"}. The data
        // argument is inserted as raw JSON, so strings must arrive already quoted.
        JSONObject ret = new JSONObject(web.call(method, "{\"data\":" + data + ",\"_dscbstub\":\"cb\"}"));
        // The whole reply is the failure message, so a non-zero code shows what came back. The
        // returned data may be JSONObject.NULL.
        assertEquals(ret.toString(), 0, ret.getInt("code"));
        return ret.get("data");
    }

    /** 网页回调 cb 收到的值（异步方法 complete 后执行的脚本） */
    private Object completed() throws Exception {
        // Idles first so the async method's callback runs and its script is evaluated.
        TestSupport.idleFor(0);
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertEquals("cb(", js.substring(0, 3));
        // Drops the "cb(" prefix and a fixed seven-character tail, leaving the JSON argument whose
        // data field is returned.
        return new JSONObject(js.substring(3, js.length() - 7)).get("data");
    }

    private Intent next() {
        // Pops the next started intent, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    // token: 未登录打开 WelActivity 并返回 ""，登录后返回存下的 token
    @Test
    public void tokenOpensLoginWithoutOneAndReturnsTheStoredToken() throws Exception {
        // Without a token, the reply is an empty string and the login screen is started.
        assertEquals("", call("token", "null"));
        assertEquals(WelActivity.class.getName(), next().getComponent().getClassName());
        String token = TestSupport.login(activity);
        assertEquals(token, call("token", "null"));
        // Once a token exists, asking for it starts no further activity.
        assertNull(next());
    }

    // 简单方法：appName、testSyn、testOpen、testAsyn，openSet / openMyInfo 打开页面
    @Test
    public void simpleMethodsAnswerAndOpenTheirScreens() throws Exception {
        assertEquals("示例优选", call("appName", "null"));
        assertEquals("hi［syn call］", call("testSyn", "\"hi\""));
        assertEquals("share", call("testOpen", "{\"type\":\"share\"}"));
        call("testAsyn", "\"hi\"");
        assertEquals("hi [ asyn call]", completed());
        call("openSet", "{}");
        // openSet reports true through the callback in addition to opening its screen.
        assertEquals(true, completed());
        assertEquals(SetActivity.class.getName(), next().getComponent().getClassName());
        call("openMyInfo", "{}");
        assertEquals(MyInformationActivity.class.getName(), next().getComponent().getClassName());
    }

    // changeTitle: 标题栏显示网页给的标题，并回调
    @Test
    public void changeTitleSetsTheTitleBar() throws Exception {
        assertEquals("活动", activity.tvTitle.getText().toString());
        call("changeTitle", "{\"title\":\"我的收益\"}");
        assertEquals("我的收益", activity.tvTitle.getText().toString());
        assertEquals(JSONObject.NULL, completed());
        // The call runs on a separate thread. bg.get waits for it and rethrows any assertion
        // failure from call.
        FutureTask<Object> bg = new FutureTask<>(() -> call("changeTitle", "{\"title\":\"活动规则\"}")); // 桥接线程调用
        new Thread(bg).start();
        bg.get();
        // The title change made off the main thread is checked after completed idles the main
        // looper.
        assertEquals(JSONObject.NULL, completed());
        assertEquals("活动规则", activity.tvTitle.getText().toString());
    }

    // getClipboard: 剪贴板文字，空时 ""
    @Test
    public void getClipboardReturnsTheCopiedText() throws Exception {
        // The clipboard is empty in a fresh activity, so the reply is "".
        assertEquals("", call("getClipboard", "null"));
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("Label", "邀请码 ABC123"));
        assertEquals("邀请码 ABC123", call("getClipboard", "null"));
    }

    // saveImg: 每张图下载后以 .jpg 存进图片目录，回调 true
    @Test
    public void saveImgStoresEveryPicture() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String[] paths = {"Uploads/goods/1002.png", "Public/static/images/chunjie.png"};
        // The two URLs point at different hosts, and both files must be saved.
        call("saveImg", "{\"urls\":[\"http://www.shop-api.example/" + paths[0] + "\",\"http://www.mall.example/" + paths[1] + "\"]}");
        assertEquals(true, completed());
        Set<String> want = new HashSet<>();
        // Expected contents are read from the stub server's files. Arrays.toString turns the bytes
        // into strings so the sets compare by content, since byte arrays compare by identity.
        for (String p : paths) want.add(Arrays.toString(Files.readAllBytes(Paths.get("stubs/server/public", p))));
        Set<String> got = new HashSet<>();
        TestSupport.waitFor("pictures", () -> {
            got.clear();
            File[] files = dir.listFiles();
            // listFiles gives null while the directory does not exist yet, so that case counts as
            // no files.
            for (File f : files == null ? new File[0] : files) {
                // Every saved file must be named as eight digits, an underscore, six digits and
                // ".jpg".
                assertTrue(f.getName(), f.getName().matches("\\d{8}_\\d{6}\\.jpg"));
                try {
                    got.add(Arrays.toString(Files.readAllBytes(f.toPath())));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
            // The sets must match exactly: both pictures saved, and no file with other content in
            // the directory.
            return got.equals(want);
        });
    }

    // jump: link / mall_good / invitation 打开各自页面，回调
    @Test
    public void jumpOpensLinkGoodsAndInvitation() throws Exception {
        call("jump", "{\"type\":\"link\",\"title\":\"活动页\",\"url\":\"http://www.shop.example/a\"}");
        assertEquals(JSONObject.NULL, completed());
        Intent i = next();
        assertEquals(WebViewActivity3.class.getName(), i.getComponent().getClassName());
        assertEquals("活动页", i.getStringExtra("title"));
        assertEquals("http://www.shop.example/a", i.getStringExtra("url"));
        call("jump", "{\"type\":\"mall_good\",\"goods_id\":\"1002\"}");
        i = next();
        assertEquals(MallGoodsDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1002", i.getStringExtra("goods_id"));
        call("jump", "{\"type\":\"invitation\"}");
        assertEquals(MyShareUrlActivity.class.getName(), next().getComponent().getClassName());
    }

    // jump 的 id 分支：每个 id 打开它的页面并带上它的参数；32 把参数交给快点充值；未知 id、缺 type 不打开页面
    @Test
    public void jumpIdsOpenTheirScreensWithTheirExtras() throws Exception {
        // The uid goes into the id-14 URL, and the phone goes into the id-32 recharge parameters.
        SPUtils.saveStringData(activity, "uid", "88");
        SPUtils.saveStringData(activity, "phone", "13800138000");
        String w3 = "WebViewActivity3 title=";
        // Each entry is an icon id, the simple class name of the activity, and the expected string
        // extras as key=value. Entries are split on spaces, so no value may contain one.
        String[] table = {"1 BaoYouActivity type=20", "2 BaoYouActivity type=9", "3 BaoYouActivity type=2",
                "4 BaoYouActivity type=5", "5 BaoYouActivity type=4", "7 BaoYouActivity type=1",
                "9 BaoYouActivity type=22", "19 BaoYouActivity type=23",
                "6 " + w3 + "天猫超市 url=https://chaoshi.tmall.com/?targetPage=index",
                "20 " + w3 + "天猫国际 url=https://pages.tmall.com/wow/jinkou/act/zhiyingchaoshi?from=zebra:offline",
                "22 " + w3 + "生活券 url=http://www.quanmama.com/t/couponExport/couponList.aspx?categoryid=5475",
                "25 " + w3 + "天猫美妆 url=https://meizhuang.tmall.com",
                "26 " + w3 + "飞猪旅行 url=https://h5.m.taobao.com/trip/wx-random-door/index/index.html",
                "14 WebViewActivity title=拉新活动 url=http://www.shop.example/wap.php/Rookie/index/uid/88",
                "8 PHBActivity", "10 PddActivity", "11 JdActivity", "12 ShopMallActivity", "13 NewClassActivity",
                "15 ZeroBuyActivity", "17 DailyBonusActivity", "21 PinPaiActivity", "24 CommissionPhbActivity",
                "27 DouActivity id=0", "28 VIPActivity", "31 TuanYouActivity"};
        for (String row : table) {
            String[] f = row.split(" ");
            call("jump", "{\"type\":\"icon\",\"id\":\"" + f[0] + "\"}");
            Intent i = next();
            assertEquals(row, "com.zalmetor.app.activity." + f[1], i.getComponent().getClassName());
            // The number of extras must match exactly. "8 PHBActivity" expects none, while "27
            // DouActivity id=0" expects one extra, id equal to "0".
            assertEquals(row, f.length - 2, i.getExtras() == null ? 0 : i.getExtras().size());
            for (int k = 2; k < f.length; k++) {
                assertEquals(row, f[k].split("=", 2)[1], i.getStringExtra(f[k].split("=", 2)[0]));
            }
        }
        // The static parameters are cleared so the check below sees only this call's map.
        KdCharge.lastParams = null;
        call("jump", "{\"type\":\"icon\",\"id\":\"32\"}");
        // Copying into a TreeMap sorts the keys, which makes the string form stable.
        assertEquals("{platformCode=13800138000, platformType=zalmetor}", new TreeMap<>(KdCharge.lastParams).toString());
        call("jump", "{\"type\":\"icon\",\"id\":\"16\"}");
        call("jump", "{\"id\":\"1\"}");
        // One null here covers both calls above. Either of them starting an activity would leave
        // an intent in the queue.
        assertNull(next());
    }
}
