/*
 * Turns a home-grid entry into an action: opening one of the app's screens or web pages, starting
 * a third-party app after copying a value to the clipboard, posting EventBus messages, or calling
 * the server. routerChange is the only public entry point; it stores the context in a field, and
 * the two private network helpers read that field later from their HTTP callbacks. hongbao sends a
 * signed request and shows the result on a new screen. isChecked asks the server whether the user
 * may proceed before opening one of two registration screens. Network failures are shown as a
 * toast or ignored.
 */
package com.zalmetor.app.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalmetor.app.activity.BaoYouActivity;
import com.zalmetor.app.activity.CustomDialog;
import com.zalmetor.app.activity.JdActivity;
import com.zalmetor.app.activity.JsWebViewActivity;
import com.zalmetor.app.activity.KfActivity;
import com.zalmetor.app.activity.MallGoodsDetailsActivity;
import com.zalmetor.app.activity.NewClassActivity;
import com.zalmetor.app.activity.PHBActivity;
import com.zalmetor.app.activity.PddActivity;
import com.zalmetor.app.activity.PromotionDetailsActivity;
import com.zalmetor.app.activity.QdActivity;
import com.zalmetor.app.activity.QyResidenceActivity;
import com.zalmetor.app.activity.ResidenceActivity;
import com.zalmetor.app.activity.ShopDetailActivity;
import com.zalmetor.app.activity.TqgNewActivity;
import com.zalmetor.app.activity.WebViewActivity2;
import com.zalmetor.app.activity.ZeroBuyActivity;
import com.zalmetor.app.bean.HomeGridBean;
import com.zalmetor.app.bean.MessageEvent;
import com.zalmetor.app.bean.PddClient;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.common.T;
import com.zalmetor.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state except the last context passed to routerChange, so one instance can be reused,
 * but each call overwrites that context.
 */
public class RouterUtils {

    /**
     * Set on every routerChange call and read later by the asynchronous callbacks in hongbao and
     * isChecked. If routerChange is called again before a response arrives, that callback uses the
     * newer context.
     */
    Context mContext;

    /**
     * Dispatches on bean.type, which is compared as a string, so "7" matches but 7 cannot. A null
     * type throws a NullPointerException from the string switch. Types with no case, such as "12"
     * or "25", fall through the switch and do nothing.
     */
    public void routerChange(Context mContext, HomeGridBean bean) {
        this.mContext = mContext;
        switch (bean.type) {
            case "1": {
                Intent intent = new Intent(mContext, JsWebViewActivity.class);
                intent.putExtra("title", bean.title);
                intent.putExtra("url", bean.href);
                mContext.startActivity(intent);
            }
            break;
            case "2": {
                // getLaunchIntentForPackage returns null when the package is not installed, so the
                // null check decides between launching it and showing a toast.
                PackageManager pm = mContext.getPackageManager();
                Intent intent = pm.getLaunchIntentForPackage("com.taobao.taobao");
                if (intent != null) {
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context
                            .CLIPBOARD_SERVICE);    //复制内容
                    ClipData clip = ClipData.newPlainText("Label", bean.href);
                    // The href goes onto the clipboard before the other app starts, so that app
                    // can read it from the clipboard after it opens.
                    clipboard.setPrimaryClip(clip);//把内容复制到剪贴板上

                    Uri content_url = Uri.parse(bean.href);
                    mContext.startActivity(intent);
                } else {
                    T.showShort(mContext, "未安装淘宝客户端");
                }

            }
            break;
            case "3":
                // Same pattern as case "2" with a different package: copy the href, then launch
                // the app, or show a toast when it is missing.
                PackageManager pm1 = mContext.getPackageManager();
                Intent intent1 = pm1.getLaunchIntentForPackage("com.jingdong.app.mall");
                if (intent1 != null) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", bean.href));
                    mContext.startActivity(intent1);
                } else {
                    T.showShort(mContext, "未安装京东客户端");
                }
                break;
            case "4":
                Intent intent2 = mContext.getPackageManager().getLaunchIntentForPackage("com.xunmeng.pinduoduo");
                if (intent2 != null) {
                    ClipboardManager cmb2 = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb2.setPrimaryClip(ClipData.newPlainText("Label", bean.href));
                    mContext.startActivity(intent2);
                } else {
                    T.showShort(mContext, "未安装拼多多客户端");
                }
                break;
            case "5":
                Intent intent3 = mContext.getPackageManager().getLaunchIntentForPackage("com.achievo.vipshop");
                if (intent3 != null) {
                    ClipboardManager cmb3 = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Unlike cases "2" to "4", this case copies type_value rather than href.
                    cmb3.setPrimaryClip(ClipData.newPlainText("Label", bean.type_value));
                    mContext.startActivity(intent3);
                } else {
                    T.showShort(mContext, "未安装唯品会客户端");
                }

                break;
            case "6": {
                Intent intent = new Intent(mContext, WebViewActivity2.class);
                intent.putExtra("title", "年货节");
                intent.putExtra("url", "");
                mContext.startActivity(intent);
            }
            break;
            case "7":
                // Types "7" and "8" both trigger the same server request; hongbao reads mContext,
                // which was assigned at the top of this method.
                hongbao();
                break;
            case "8":
                hongbao();
                break;
            case "9": {
                Bundle bundle = new Bundle();
                bundle.putString("num_iid", bean.type_value);
                Intent intent = new Intent(mContext, PromotionDetailsActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
            break;
            case "10": {
                Intent intent = new Intent(mContext, JsWebViewActivity.class);
                intent.putExtra("title", "拉新活动");
                // The stored uid is appended to the page path; when no uid is saved, the default
                // from SPUtils is appended instead.
                intent.putExtra("url", "http://www.shop-app.example/wap.php/Rookie/index/uid/" + SPUtils.getStringData(mContext, "uid", ""));
                mContext.startActivity(intent);
            }
            break;
            case "11":
                mContext.startActivity(new Intent(mContext, ZeroBuyActivity.class));
                break;
            case "13":
                mContext.startActivity(new Intent(mContext, NewClassActivity.class));
                break;
            case "14":
                // No screen is started here. Two events are posted in this order, and whichever
                // subscribers are registered react to them.
                EventBus.getDefault().post(new MessageEvent("shequ_select_one"));
                EventBus.getDefault().post(new MessageEvent("shequ"));

                break;
            case "15":
                mContext.startActivity(new Intent(mContext, PHBActivity.class));
                break;
            // Cases "16", "17", "19" and "20" open the same activity and differ only in the "type"
            // extra, for example "4" here and "22" for case "17".
            case "16":
                Intent intent7 = new Intent(mContext, BaoYouActivity.class);
                intent7.putExtra("type", "4");
                mContext.startActivity(intent7);
                break;
            case "17":
                Intent intent6 = new Intent(mContext, BaoYouActivity.class);
                intent6.putExtra("type", "22");
                mContext.startActivity(intent6);
                break;
            case "18": {
                Intent intent = new Intent(mContext, JsWebViewActivity.class);
                intent.putExtra("title", "达人说");
                intent.putExtra("url", "http://www.shop-app.example/Public/h5app/#/daren");
                mContext.startActivity(intent);
            }
            break;
            case "19":
                Intent intent4 = new Intent(mContext, BaoYouActivity.class);
                intent4.putExtra("type", "1");
                mContext.startActivity(intent4);
                break;
            case "20":
                Intent intent5 = new Intent(mContext, BaoYouActivity.class);
                intent5.putExtra("type", "2");
                mContext.startActivity(intent5);
                break;
            case "21":
                mContext.startActivity(new Intent(mContext, TqgNewActivity.class));
                break;
            case "22":
                mContext.startActivity(new Intent(mContext, PddActivity.class));
                break;
            case "23":
                mContext.startActivity(new Intent(mContext, PHBActivity.class));
                break;
            case "24":
                mContext.startActivity(new Intent(mContext, JdActivity.class));
                break;
            case "26": {

                // Asks the user to pick a merchant type. Each button closes the dialog and then
                // runs the server check with 1 for the positive button or 2 for the negative one.
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("请选择商家类型！");
                builder.setTitle("");
                builder.setPositiveButton("个人", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        isChecked(1);


                    }
                });
                builder.setNegativeButton("企业", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        isChecked(2);

                    }
                });
                builder.create().show();
            }
            break;
            case "27": {
                Intent intent = new Intent(mContext, MallGoodsDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", bean.type_value);
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
            break;

            case "28": {
                Intent intent = new Intent(mContext, ShopDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.type_value);
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
            break;
            case "29": {
                mContext.startActivity(new Intent(mContext, KfActivity.class));
            }
            break;
        }
    }

    /**
     * Builds a request whose sign is computed from the same five fields that are sent. On success
     * it always opens QdActivity with the amount and a message; on failure it shows a toast.
     */
    private void hongbao() {
        // The timestamp is in seconds. It is computed once and reused in both the params and the
        // map, so the signed value matches the value that is sent.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        RequestParams params = new RequestParams();
        params.put("data_type", PddClient.data_type);
        params.put("version", PddClient.version);
        params.put("timestamp", timestamp);
        params.put("token", SPUtils.getStringData(mContext, "token", ""));
        params.put("type", "hkx.UserBalanceRecord.receiveBonus");
        // This map mirrors the request fields without the sign. getSign1 signs exactly these
        // entries, so any field added to params must also be added here, or the signature will not
        // cover it.
        Map<String, String> map = new HashMap<String, String>();
        map.put("data_type", PddClient.data_type);
        map.put("version", PddClient.version);
        map.put("timestamp", timestamp);
        map.put("token", SPUtils.getStringData(mContext, "token", ""));
        map.put("type", "hkx.UserBalanceRecord.receiveBonus");
        // The sign is added only to params, after the map is complete, so it is never part of its
        // own input.
        params.put("sign", PddClient.getSign1(map));
        HttpUtils.post("https://www.shop-app.example/app.php?c=UserBalanceRecord&a=receiveBonus", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // A body that is not valid JSON throws JSONException, which is only printed,
                    // so no screen opens in that case.
                    JSONObject object = new JSONObject(responseString);
                    // optInt returns 0 when "code" is missing, so such a response takes the same
                    // branch as code 0 and shows the fixed message.
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    Intent intent = new Intent(mContext, QdActivity.class);
                    intent.putExtra("money", object.optString("money", "0"));
                    // The flag is saved as 1 for every parsed response, whatever the code, before
                    // the message is chosen.
                    SPUtils.saveIntData(mContext, "hongbao", 1);
                    // With code 0 the fixed text is shown; with any other code the server's msg is
                    // passed through instead. For example, code 1 with a msg shows that msg.
                    if (code == 0)
                        intent.putExtra("mess", "新年红包已存至余额~");
                    else
                        intent.putExtra("mess", msg);
                    mContext.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                T.showShort(mContext, "网络请求失败");
            }
        });
    }

    /**
     * type is 1 or 2, taken from the dialog in case "26". The request sends empty parameters, and
     * the decision rests entirely on the response code.
     */
    private void isChecked(final int type) {
        HttpUtils.post("http://www.shop-app.example/app.php?c=StoreReview&a=isCheck", new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    final int code = object.optInt("code");
                    final String msg = object.optString("msg");
                    // Code 0 allows the user to proceed, and type picks the screen. Any value
                    // other than 1 opens QyResidenceActivity.
                    if (code == 0) {
                        if (type == 1) {
                            Intent intent = new Intent(mContext, ResidenceActivity.class);
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, QyResidenceActivity.class);
                            mContext.startActivity(intent);
                        }
                    } else if (code==2) {
                        CustomDialog.Builder  builder = new CustomDialog.Builder(mContext);
                        builder.setMessage(msg);
                        builder.setTitle("");
                        builder.setPositiveButton("复制", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setPrimaryClip(ClipData.newPlainText("Label", msg));
                                T.showShort(mContext,"复制成功");



                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();

                            }
                        });
                        builder.create().show();
                    } else {
                        T.showShort(mContext, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request gives no feedback, so the dialog from case "26" closes with no
            // visible result.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }
}
