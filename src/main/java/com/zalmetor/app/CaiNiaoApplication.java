/*
 * Keeps the application Context, captured once in onCreate, in a static field so code without its
 * own Context can reach it, and holds a UserBean stored through setUserBean.
 */
package com.zalmetor.app;

import android.app.Application;
import android.content.Context;

import com.zalmetor.app.bean.UserBean;

public class CaiNiaoApplication extends Application {
    private static Context context;
    private static UserBean userBean;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setUserBean(UserBean bean) {
        userBean = bean;
    }
}
