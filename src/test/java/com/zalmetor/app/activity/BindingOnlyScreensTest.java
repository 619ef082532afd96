package com.zalmetor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zalmetor.app.R;
import com.zalmetor.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingOnlyScreensTest {

    // 团队收益、收益中心：打开时绑定的控件都在，其余入口不动，返回关闭
    @Test
    public void screensOpenAndCloseWithBack() {
        Activity team = Robolectric.setupActivity(TeamInComeActivity.class);
        for (int id : new int[]{R.id.lv_1, R.id.lv_2, R.id.lv_3, R.id.lv_4, R.id.tv_n, R.id.edt_money}) {
            team.findViewById(id).performClick();
            TestSupport.idleFor(0);
        }
        assertNull(shadowOf(team).getNextStartedActivity());
        assertFalse(team.isFinishing());
        Activity income = Robolectric.setupActivity(TeamIncomeNewActivity.class);
        assertEquals("收益中心", ((TextView) income.findViewById(R.id.tv_title)).getText().toString());
        for (Activity a : new Activity[]{team, income}) {
            click(a, R.id.tv_left);
            assertTrue(a.getClass().getSimpleName(), a.isFinishing());
        }
    }

    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.idleFor(0);
        return shadowOf(a).getNextStartedActivity();
    }
}
