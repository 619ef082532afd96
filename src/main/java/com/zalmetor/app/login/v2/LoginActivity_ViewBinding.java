/*
 * Connects LoginActivity's four bound fields and its click handler to the views of its layout, and
 * undoes this in unbind. The constructor looks up each id under source, filling et_account,
 * et_psd, btnLogin and cb_agree. It routes clicks on six views to ViewOnClicked, which dispatches
 * on the view id. unbind nulls the activity fields, removes all six listeners and may run only
 * once per binding.
 */
package com.zalmetor.app.login.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetor.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity being bound. It is null after unbind, which lets a second call be
     * detected.
     */
    private LoginActivity target;

    /**
     * These views are kept only so unbind can detach their listeners. Only the login button is
     * also assigned to a field of the activity.
     */
    private View btnLoginView;

    private View imgBackView;

    private View v2TvShengmingView;

    private View v2TvXieyiView;

    private View tvRegisterView;

    private View tvForgotView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // With no explicit root, the window's decor view is searched, so setContentView must have
        // run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing from the layout or the view has a different type, and the
        // message names the field.
        target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
        target.et_psd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'et_psd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'ViewOnClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        // Each listener forwards to the same ViewOnClicked. DebouncingOnClickListener ignores
        // clicks that arrive before its reset runs on the main thread, which limits
        // near-simultaneous taps on any of these views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewOnClicked(v);
            }
        });
        target.cb_agree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'ViewOnClicked'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewOnClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v2_tv_xieyi, "method 'ViewOnClicked'");
        v2TvXieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewOnClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v2_tv_shengming, "method 'ViewOnClicked'");
        v2TvShengmingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewOnClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'ViewOnClicked'");
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewOnClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forgot, "method 'ViewOnClicked'");
        tvForgotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewOnClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Calling unbind twice throws rather than clearing already-cleared bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_account = null;
        target.et_psd = null;
        target.btnLogin = null;
        target.cb_agree = null;

        // Removing the listeners stops the views from holding the activity through target after
        // unbind.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        v2TvXieyiView.setOnClickListener(null);
        v2TvXieyiView = null;
        v2TvShengmingView.setOnClickListener(null);
        v2TvShengmingView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        tvForgotView.setOnClickListener(null);
        tvForgotView = null;
    }
}
