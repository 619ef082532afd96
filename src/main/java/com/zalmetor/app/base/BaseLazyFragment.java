/*
 * Base class for fragments that reload when shown. Becoming visible through a ViewPager hint or
 * through show/hide calls lazyload, but only once the view exists; the first load is left to the
 * subclass. It also provides toast, loading-dialog, navigation and status-bar helpers, and two
 * empty hooks for subclasses to override.
 */
package com.zalmetor.app.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.widget.Toast;

import java.io.Serializable;

/**
 * 懒加载 Fragment 基类：
 * 页面已创建后，每次变为可见（ViewPager 的 setUserVisibleHint，或 MainActivity 用 show/hide 切换时的 onHiddenChanged）
 * 调用 lazyload()；第一次创建时由子类在 onCreateView 里自己加载。
 */
public abstract class BaseLazyFragment extends Fragment {
    /**
     * Set in onAttach and used for toasts; it is null until the fragment is attached.
     */
    protected Context context;
    // 是否可见
    protected boolean isVisible;
    private ProgressDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible tracks the latest hint so subclasses can check it.
        isVisible = isVisibleToUser;
        // getView() is null until onCreateView returns, so a hint that arrives earlier is only
        // recorded and triggers no load.
        if (isVisibleToUser && getView() != null) {
            lazyload();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden is inverted here, so a fragment that is shown counts as visible.
        isVisible = !hidden;
        if (!hidden && getView() != null) {
            lazyload();
        }
    }

    /**
     * support 25.3.1 的 Fragment 只有 getLayoutInflater(Bundle)
     */
    public LayoutInflater getLayoutInflater() {
        // Forwards to the Bundle overload with a null state.
        return getLayoutInflater(null);
    }

    /**
     * 可见时加载数据
     */
    protected abstract void lazyload();

    @Override
    public void onDestroyView() {
        // Closed with the view so the dialog does not stay on screen after the page is gone.
        closeLoadingDialog();
        super.onDestroyView();
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showToast(String msg) {
        // 网络失败时 responseString 为 null，没有文字的 Toast 会抛异常
        if (msg == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        // With no activity, or one that is finishing, there is no window to show the dialog in, so
        // the call returns.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Created once with a fixed message. Unlike the activity version, this one takes no custom
        // text.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 状态栏颜色
     */
    protected void setStatusBar(int color) {
        // setStatusBarColor only exists from API 21, and a detached fragment has no window to
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getActivity() != null) {
            getActivity().getWindow().setStatusBarColor(color);
        }
    }

    /**
     * 收到广播消息时的钩子，子类按需覆写
     */
    protected void ReceiverBroadCastMessage(String action, String data, Serializable serializable, Intent intent) {
    }

    /**
     * 登录状态变化时的钩子，子类按需覆写
     */
    protected void ReceiverIsLoginMessage() {
    }
}
