/*
 * Connects FastRegisterActivity's bound fields and click handler to the views of its layout, and
 * undoes this in unbind. The constructor looks up each id under source and fills the activity's
 * six fields. It routes clicks on the login button, both document links and the back image to
 * ViewOnClicked. unbind clears the fields and listeners and may run only once per binding.
 */
package com.zalmetor.app.login.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetor.app.R;

public class FastRegisterActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity being bound. It is null after unbind, which is how a second unbind is
     * detected.
     */
    private FastRegisterActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners. Only the login button is
     * also stored in a field of the activity.
     */
    private View btnLoginView;

    private View v2TvShengmingView;

    private View v2TvXieyiView;

    private View imgBackView;

    @UiThread
    public FastRegisterActivity_ViewBinding(FastRegisterActivity target) {
        // With no explicit root, the window's decor view is searched, so the layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FastRegisterActivity_ViewBinding(final FastRegisterActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is absent or the view has another type, and names the field in the
        // message.
        target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
        target.etPswtwo = Utils.findRequiredViewAsType(source, R.id.et_pswtwo, "field 'etPswtwo'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etFour = Utils.findRequiredViewAsType(source, R.id.et_four, "field 'etFour'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'ViewOnClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        // DebouncingOnClickListener ignores a click that arrives before its reset has run on the
        // main thread, which suppresses near-simultaneous taps across all bound views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewOnClicked(v);
            }
        });
        target.cb_agree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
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
        view = Utils.findRequiredView(source, R.id.img_back, "method 'ViewOnClicked'");
        imgBackView = view;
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
        FastRegisterActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPsw = null;
        target.etPswtwo = null;
        target.tvPhone = null;
        target.etFour = null;
        target.btnLogin = null;
        target.cb_agree = null;

        // Each listener refers to the activity through target, so removing the listeners stops the
        // views from holding it.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        v2TvXieyiView.setOnClickListener(null);
        v2TvXieyiView = null;
        v2TvShengmingView.setOnClickListener(null);
        v2TvShengmingView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
