/*
 * Lets script in a web page call native actions through DSBridge. Each @JavascriptInterface method
 * receives the page's argument, usually a JSONObject. Methods without a CompletionHandler return
 * their value directly. Methods with one answer by calling handler.complete. Every method works
 * through the Context passed to the constructor, which it uses to start activities, read SPUtils
 * storage or reach the clipboard. changeTitle also needs that context to be a JsWebViewActivity.
 * jump is the main dispatcher: it turns a type or numeric id sent by the page into a screen, a web
 * page or a KdCharge call.
 */
package com.zalmetor.app.jsbridge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.kd.charge.entrance.KdCharge;
import com.zalmetor.app.activity.BaoYouActivity;
import com.zalmetor.app.activity.CommissionPhbActivity;
import com.zalmetor.app.activity.DailyBonusActivity;
import com.zalmetor.app.activity.DouActivity;
import com.zalmetor.app.activity.JdActivity;
import com.zalmetor.app.activity.JsWebViewActivity;
import com.zalmetor.app.activity.MallGoodsDetailsActivity;
import com.zalmetor.app.activity.NewClassActivity;
import com.zalmetor.app.activity.PHBActivity;
import com.zalmetor.app.activity.PddActivity;
import com.zalmetor.app.activity.PinPaiActivity;
import com.zalmetor.app.activity.SetActivity;
import com.zalmetor.app.activity.ShopMallActivity;
import com.zalmetor.app.activity.TuanYouActivity;
import com.zalmetor.app.activity.VIPActivity;
import com.zalmetor.app.activity.WebViewActivity;
import com.zalmetor.app.activity.WebViewActivity3;
import com.zalmetor.app.activity.ZeroBuyActivity;
import com.zalmetor.app.common.ACache;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.config.Constants;
import com.zalmetor.app.login.v2.WelActivity;
import com.zalmetor.app.my.MyInformationActivity;
import com.zalmetor.app.my.MyShareUrlActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class NativeBridge {
    /**
     * Used for every activity launch, every SPUtils read and the clipboard service. Because
     * changeTitle casts it, its runtime type matters.
     */
    private Context ctx;
    /**
     * A scratch field that token and most of jump's branches overwrite. openSet, openMyInfo and
     * jump's "link" branch use local intents instead, so this field carries no meaning between
     * calls.
     */
    private Intent intent;

    public NativeBridge(Context ctx) {
        this.ctx = ctx;
    }


    @JavascriptInterface
    public String testSyn(Object msg) {
        // A synchronous echo: an argument "hi" comes back as "hi［syn call］". The suffix uses
        // full-width brackets.
        return msg + "［syn call］";
    }

    /**
     * token
     */
    @JavascriptInterface
    public String token(Object msg) {
        ACache aCache = ACache.get(ctx);
        // A missing token reads as the "" default, so an empty result means there is no stored
        // login.
        String token = SPUtils.getStringData(ctx, "token", "");
        // With no token, the login entry screen opens and the page gets "". Any non-empty token is
        // returned unchanged.
        if (TextUtils.isEmpty(token) || token == null) {
            intent = new Intent(ctx, WelActivity.class);
            ctx.startActivity(intent);
            return "";
        } else {
            return token;
        }
    }

    /**
     * app name
     */
    @JavascriptInterface
    public String appName(Object msg) {
        JSONObject jsonObject = new JSONObject();
        // The msg argument is ignored, and the same fixed name is returned on every call.
        return "示例优选";
    }

    @JavascriptInterface
    public void changeTitle(Object msg, CompletionHandler handler) {
        // The page must send an object with a "title" key. If the key is missing, a JSONException
        // is caught below, the title stays as it was, and the handler still completes.
        JSONObject jsonObject = (JSONObject) msg;
        try {
            final String title = jsonObject.getString("title");

            ((JsWebViewActivity)ctx).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((JsWebViewActivity)ctx).tvTitle.setText(title);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A plain completion with no value is sent after both success and a parse failure, so the
        // page's callback always fires.
        handler.complete();
    }

    /**
     * 读取剪贴板
     */
    @JavascriptInterface
    public String getClipboard(Object msg) {
        final ClipboardManager manager = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        // getPrimaryClip is null when the clipboard holds nothing. The page then gets "" rather
        // than an error.
        ClipData clip = manager.getPrimaryClip();
        if (clip == null) {
            return "";
        }

        // Only the first item is read. Clips whose first item has no text, such as a URI or an
        // intent, also produce "".
        ClipData.Item item = clip.getItemAt(0);
        if (item == null) {
            return "";
        }

        if (item.getText() == null) {
            return "";
        }

        return item.getText().toString();
    }


    @JavascriptInterface
    public void testAsyn(Object msg, CompletionHandler handler) {
        // The asynchronous echo: the result goes back through the handler rather than as a return
        // value, so "hi" arrives as "hi [ asyn call]".
        handler.complete(msg + " [ asyn call]");
    }

    /**
     * 返回type字段
     */
    @JavascriptInterface
    public String testOpen(Object object) throws JSONException {
        // A missing "type" key throws a JSONException out to the bridge instead of returning an
        // empty value.
        JSONObject jsonObject = (JSONObject) object;
        String type = jsonObject.getString("type");
        return type;
    }

    /**
     * 设置
     */
    @JavascriptInterface
    public void openSet(Object object, CompletionHandler handler) throws JSONException {
        // The argument is ignored. complete(true) is sent right after the launch, not when the
        // settings screen closes.
        Intent intent = new Intent(ctx, SetActivity.class);
        ctx.startActivity(intent);
        handler.complete(true);
    }

    @JavascriptInterface
    public void openMyInfo(Object object, CompletionHandler handler) throws JSONException {
        Intent intent = new Intent(ctx, MyInformationActivity.class);
        ctx.startActivity(intent);
        handler.complete(true);
    }

    /**
     * 保存图片
     */
    @JavascriptInterface
    public void saveImg(Object object, CompletionHandler handler) throws JSONException {
        JSONObject jsonObject = (JSONObject) object;
        // The page must send an "urls" array, and each element is read as a string.
        final JSONArray datas = jsonObject.getJSONArray("urls");
        // The downloads run on a new thread, so the bridge call returns at once. The
        // complete(true) below only reports that saving has started, not that any file was
        // written.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < datas.length(); i++) {
                    String data = null;
                    try {
                        // A failed read leaves data null. Each element's errors are caught
                        // separately, so one bad entry does not stop the loop.
                        data = datas.getString(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
                    // Math.random() is in [0,1), so (r*9+1) is in [1,10) and the product is a
                    // six-digit value from 100000 to 999999. For example, r=0.5 gives 5.5*100000 =
                    // 550000, and the name becomes "<yyyyMMdd>_550000.jpg".
                    int num = (int) ((Math.random() * 9 + 1) * 100000);
                    String name = date + "_" + num + ".jpg";
                    try {
                        // The application context is passed rather than ctx, so the background
                        // work does not depend on the calling activity.
                        SavePhoto.downloadLyWithName(data, name, "", ctx.getApplicationContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        new Thread(runnable).start();
        handler.complete(true);
    }

    /**
     * 根据type或id跳转到对应页面
     */
    @JavascriptInterface
    public void jump(Object msg, CompletionHandler handler) {
        final JSONObject jsonObject = (JSONObject) msg;
        try {
            // Dispatch checks "type" first. The values "link", "mall_good" and "invitation" are
            // handled directly, and any other type falls through to the "id" switch. A missing
            // "type" throws, so nothing opens, but the handler still completes.
            String type = jsonObject.getString("type");
            if ("link".equals(type)) {
                // Both "url" and "title" are required. If either is missing, the exception is
                // thrown before any activity starts.
                String url = jsonObject.getString("url");
                String title = jsonObject.getString("title");
                Intent intent = new Intent(ctx, WebViewActivity3.class);
                intent.putExtra("title", title);
                intent.putExtra("url", url);
                ctx.startActivity(intent);
            } else if ("mall_good".equals(type)) {
                intent = new Intent(ctx, MallGoodsDetailsActivity.class);
                intent.putExtra("goods_id", jsonObject.getString("goods_id"));
                ctx.startActivity(intent);
            } else if ("invitation".equals(type)) {
                intent = new Intent(ctx, MyShareUrlActivity.class);
                ctx.startActivity(intent);
            } else {
                // The id is matched as a string. Ids with no case, such as "16", "18", "23", "29"
                // or "30", reach the default branch and open nothing.
                String id = jsonObject.getString("id");
                switch (id) {
                    case "1":
                        // Cases 1–5, 7, 9 and 19 all open BaoYouActivity and differ only in the
                        // "type" extra. That extra is not the id itself; for example, id "1" sends
                        // type "20".
                        intent = new Intent(ctx, BaoYouActivity.class);
                        intent.putExtra("type", "20");
                        ctx.startActivity(intent);
                        break;
                    case "2":
                        intent = new Intent(ctx, BaoYouActivity.class);
                        intent.putExtra("type", "9");
                        ctx.startActivity(intent);
                        break;
                    case "3":
                        intent = new Intent(ctx, BaoYouActivity.class);
                        intent.putExtra("type", "2");
                        ctx.startActivity(intent);
                        break;
                    case "4":
                        intent = new Intent(ctx, BaoYouActivity.class);
                        intent.putExtra("type", "5");
                        ctx.startActivity(intent);
                        break;
                    case "5":
                        intent = new Intent(ctx, BaoYouActivity.class);
                        intent.putExtra("type", "4");
                        ctx.startActivity(intent);
                        break;
                    case "6":
                        // Cases 6, 20, 22, 25 and 26 open WebViewActivity3 with a fixed title and
                        // address, the same screen the "link" type uses with values from the page.
                        intent = new Intent(ctx, WebViewActivity3.class);
                        intent.putExtra("title", "天猫超市");
                        intent.putExtra("url", "https://chaoshi.tmall.com/?targetPage=index");
                        ctx.startActivity(intent);
                        break;
                    case "7":
                        intent = new Intent(ctx, BaoYouActivity.class);
                        intent.putExtra("type", "1");
                        ctx.startActivity(intent);
                        break;
                    case "8":
                        intent = new Intent(ctx, PHBActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "9":
                        intent = new Intent(ctx, BaoYouActivity.class);
                        intent.putExtra("type", "22");
                        ctx.startActivity(intent);
                        break;
                    case "10":
                        intent = new Intent(ctx, PddActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "11":
                        intent = new Intent(ctx, JdActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "12":
                        intent = new Intent(ctx, ShopMallActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "13":
                        intent = new Intent(ctx, NewClassActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "14":
                        // Unlike the other fixed pages, case 14 uses WebViewActivity and appends
                        // the stored "uid". With no uid stored, the address ends in "/uid/".
                        intent = new Intent(ctx, WebViewActivity.class);
                        intent.putExtra("title", "拉新活动");
                        intent.putExtra("url", "http://www.shop.example/wap.php/Rookie/index/uid/" + SPUtils.getStringData(ctx,"uid",""));
                        ctx.startActivity(intent);
                        break;
                    case "15":
                        intent = new Intent(ctx, ZeroBuyActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "17":
                        intent = new Intent(ctx, DailyBonusActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "19":
                        intent = new Intent(ctx, BaoYouActivity.class);
                        intent.putExtra("type", "23");
                        ctx.startActivity(intent);
                        break;
                    case "20":
                        intent = new Intent(ctx, WebViewActivity3.class);
                        intent.putExtra("title", "天猫国际");
                        intent.putExtra("url", "https://pages.tmall.com/wow/jinkou/act/zhiyingchaoshi?from=zebra:offline");
                        ctx.startActivity(intent);
                        break;
                    case "21":
                        intent = new Intent(ctx, PinPaiActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "22":
                        intent = new Intent(ctx, WebViewActivity3.class);
                        intent.putExtra("title", "生活券");
                        intent.putExtra("url", "http://www.quanmama.com/t/couponExport/couponList.aspx?categoryid=5475");
                        ctx.startActivity(intent);
                        break;
                    case "24":
                        intent = new Intent(ctx, CommissionPhbActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "25":
                        intent = new Intent(ctx, WebViewActivity3.class);
                        intent.putExtra("title", "天猫美妆");
                        intent.putExtra("url", "https://meizhuang.tmall.com");
                        ctx.startActivity(intent);
                        break;
                    case "26":
                        intent = new Intent(ctx, WebViewActivity3.class);
                        intent.putExtra("title", "飞猪旅行");
                        intent.putExtra("url", "https://h5.m.taobao.com/trip/wx-random-door/index/index.html");
                        ctx.startActivity(intent);
                        break;
                    case "27":
                        // The "id" value of "0" travels in a Bundle. putExtras copies it into the
                        // intent's extras, so DouActivity sees the same key as it would with
                        // putExtra.
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", "0");
                        intent = new Intent(ctx, DouActivity.class);
                        ctx.startActivity(intent.putExtras(bundle1));
                        break;
                    case "28":
                        intent = new Intent(ctx, VIPActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "31":
                        intent = new Intent(ctx, TuanYouActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "32":
                        // Case 32 starts no activity of its own. It hands KdCharge a map holding
                        // the platform key and the stored phone number, which is "" if none is
                        // saved.
                        HashMap<String, String> map = new HashMap<>(16);
                        map.put("platformType", Constants.kuaidian_key);
                        map.put("platformCode", SPUtils.getStringData(ctx, "phone", ""));
                        KdCharge.getInstance().startService(map);
                        break;
                    // An unknown id is ignored without an error reaching the page.
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A plain completion is sent after every branch and after a parse failure. The page
        // therefore cannot tell whether anything was opened.
        handler.complete();
    }
}
