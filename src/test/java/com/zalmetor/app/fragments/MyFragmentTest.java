package com.zalmetor.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.zalmetor.app.R;
import com.zalmetor.app.Start;
import com.zalmetor.app.TestSupport;
import com.zalmetor.app.activity.CommissionActivity;
import com.zalmetor.app.activity.KfActivity;
import com.zalmetor.app.activity.MessageActivity;
import com.zalmetor.app.activity.MyFsActivity;
import com.zalmetor.app.activity.MyMarketActivity;
import com.zalmetor.app.activity.NewsActivity;
import com.zalmetor.app.activity.SetActivity;
import com.zalmetor.app.activity.TeamInComeActivity;
import com.zalmetor.app.activity.TeamIncomeNewActivity;
import com.zalmetor.app.activity.VIPActivity;
import com.zalmetor.app.config.Constants;
import com.zalmetor.app.login.v2.WelActivity;
import com.zalmetor.app.my.MyInformationActivity;
import com.zalmetor.app.my.MyOrderActivity;
import com.zalmetor.app.my.MyShareUrlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    // 我的：登录后各入口打开表中的页面，无对应页面的入口不动；复制按钮复制邀请码并提示
    @Test
    public void entriesOpenTheirScreensAndCopyCopiesTheCode() throws Exception {
        TestSupport.login(RuntimeEnvironment.getApplication());
        Activity main = Start.launch();
        View my = myTab(main);
        Object[][] table = {{R.id.ll_info, MyInformationActivity.class}, {R.id.ll_info2, MyInformationActivity.class},
                {R.id.ll_mes, MessageActivity.class}, {R.id.txt_msg, MessageActivity.class}, {R.id.txt_msg2, MessageActivity.class},
                {R.id.txt_set, SetActivity.class}, {R.id.txt_set2, SetActivity.class}, {R.id.ll_kf, KfActivity.class},
                {R.id.ll_xy, NewsActivity.class}, {R.id.ll_vip, VIPActivity.class}, {R.id.txt_dd, MyOrderActivity.class},
                {R.id.txt_market, MyMarketActivity.class}, {R.id.txt_market_income, TeamInComeActivity.class},
                {R.id.txt_sy, TeamIncomeNewActivity.class}, {R.id.ll_fp, MyFsActivity.class}, {R.id.txt_tj, MyShareUrlActivity.class},
                {R.id.btn_tx, CommissionActivity.class}};
        for (int id : new int[]{R.id.ll_tbsq, R.id.yu_one, R.id.jf_view, R.id.ll_about, R.id.ll_hz, R.id.ll_collect, R.id.ll_myvip,
                R.id.ll_wt, R.id.ll_fk}) {
            assertNull(click(main, my, id));
        }
        Intent[] to = new Intent[table.length];
        for (int i = 0; i < table.length; i++) {
            to[i] = click(main, my, (Integer) table[i][0]);
            assertEquals(((Class<?>) table[i][1]).getName(), to[i].getComponent().getClassName());
        }
        assertEquals(Constants.agreement, to[8].getStringExtra("url"));
        assertEquals("0", to[14].getStringExtra("type"));
        assertEquals(2, to[16].getIntExtra("type", 0));
        ((TextView) my.findViewById(R.id.txt_code)).setText("ZM8888");
        assertNull(click(main, my, R.id.btn_copy));
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ZM8888", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请码已复制", ShadowToast.getTextOfLatestToast());
    }

    // 我的：未登录时任一入口先去登录
    @Test
    public void withoutTokenEntriesGoToLogin() throws Exception {
        Activity main = Start.launch();
        View my = myTab(main);
        for (int id : new int[]{R.id.txt_dd, R.id.btn_copy, R.id.ll_tbsq}) {
            assertEquals(WelActivity.class.getName(), click(main, my, id).getComponent().getClassName());
        }
    }

    private static View myTab(Activity main) {
        main.findViewById(R.id.tv_tab_my).performClick();
        TestSupport.idleFor(50);
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("tab3").getView();
    }

    private static Intent click(Activity main, View my, int id) {
        my.findViewById(id).performClick();
        TestSupport.idleFor(0);
        return shadowOf(main).getNextStartedActivity();
    }
}
