/*
 * Base class for screens. onCreate records the activity in a static list of open screens, then
 * runs initUI, initData and initListener in that order; onDestroy closes any loading dialog and
 * removes the activity from the list. It also provides toast, loading-dialog, navigation and login
 * helpers. Outside-platform products open either in WebViewActivity3 with a built page address or
 * in VipDetailsActivity with the goods id.
 */
package com.zalmetor.app.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.Toast;

import com.zalmetor.app.activity.VipDetailsActivity;
import com.zalmetor.app.activity.WebViewActivity3;
import com.zalmetor.app.login.v2.WelActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面基类：onCreate 里依次调用 initUI()、initData()、initListener()
 */
public abstract class BaseActivity extends FragmentActivity {
    // 当前存活的页面，按打开顺序
    private static final List<Activity> activities = new ArrayList<>();

    /**
     * Resolves to the runtime subclass's simple name, not BaseActivity's.
     */
    protected String TAG = getClass().getSimpleName();
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the init hooks run, so finishPreActivity already works inside them.
        activities.add(this);
        // Order matters: initData and initListener run only after initUI has finished.
        initUI();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy so the dialog does not outlive the window it is attached
        // to.
        closeLoadingDialog();
        // Removing the finished screen keeps the static list from holding destroyed activities.
        activities.remove(this);
        super.onDestroy();
    }

    protected abstract void initUI();

    protected abstract void initData();

    protected abstract void initListener();

    public void showToast(String msg) {
        // 网络失败时 responseString 为 null，没有文字的 Toast 会抛异常
        if (msg == null) {
            return;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(String msg) {
        // Showing a dialog while the activity is finishing has no usable window, so the call does
        // nothing then.
        if (isFinishing()) {
            return;
        }
        // One dialog is created lazily and reused, and later calls only change its message.
        // Because it is not cancelable, only closeLoadingDialog hides it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public String getTextEditValue(EditText editText) {
        // The value is trimmed, so input made only of spaces comes back as an empty string.
        return editText.getText().toString().trim();
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected Activity getComeActivity() {
        return this;
    }

    /**
     * 关闭在本页面之前打开的那个页面
     */
    protected void finishPreActivity() {
        // A result of 0 means nothing was opened earlier and -1 means this screen is not
        // registered; both do nothing. With open screens [A, B, C], calling this from C finishes
        // B.
        int index = activities.indexOf(this);
        if (index > 0) {
            activities.get(index - 1).finish();
        }
    }

    /**
     * 去登录
     */
    public void gotoLogin() {
        openActivity(WelActivity.class);
    }

    /**
     * 京东商品：打开商品网页
     */
    protected void getJdGoodsRequest(String goods_id) {
        Intent intent = new Intent(this, WebViewActivity3.class);
        intent.putExtra("title", "京东商品");
        // The goods id is concatenated into the page address without encoding.
        intent.putExtra("url", "https://item.m.jd.com/product/" + goods_id + ".html");
        startActivity(intent);
    }

    /**
     * 拼多多商品：打开商品网页
     */
    protected void getPddDetail(String goods_id) {
        Intent intent = new Intent(this, WebViewActivity3.class);
        intent.putExtra("title", "拼多多商品");
        intent.putExtra("url", "https://mobile.yangkeduo.com/goods.html?goods_id=" + goods_id);
        startActivity(intent);
    }

    /**
     * 唯品会商品：打开商品详情页
     */
    protected void getVipDetail(String goods_id) {
        // Only the goods id is passed; VipDetailsActivity loads everything else.
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goods_id);
        openActivity(VipDetailsActivity.class, bundle);
    }
}
