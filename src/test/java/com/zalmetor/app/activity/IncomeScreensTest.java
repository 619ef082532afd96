/*
 * Logs in the seed account, opens the income center and checks its level texts once the account
 * data arrives. It then copies the invite code to the clipboard and checks that the back button
 * finishes both income screens.
 */
package com.zalmetor.app.activity;

import static com.zalmetor.app.fragments.HomeFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalmetor.app.R;
import com.zalmetor.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IncomeScreensTest {

    // 收益中心：账号的等级、升级所需经验、四个等级、佣金比例提示；复制邀请码；团队收益和收益中心返回关闭
    @Test
    public void incomeCenterShowsTheLevelsAndCopiesTheCode() throws Exception {
        // The screen requests its data with the stored token, so login must come first.
        TestSupport.login(RuntimeEnvironment.getApplication());
        Activity income = Robolectric.setupActivity(TeamIncomeNewActivity.class);
        // The invite code appearing marks the user data as bound.
        TestSupport.waitFor("user", () -> "ZM8888".equals(((TextView) income.findViewById(R.id.txt_code)).getText().toString()));
        View v = income.getWindow().getDecorView();
        assertEquals("收益中心 小美 超级会员 LV2 距离升级还需 1487 经验 运营商 2000 合伙人 10000 当前佣金比例 70%，升级为运营商后 80%",
                row(v, R.id.tv_title, R.id.tv_username, R.id.txt_huiyuan, R.id.txt_grade, R.id.txt_jie, R.id.txt_name_group_three,
                        R.id.txt_exp_group_three, R.id.txt_name_group_four, R.id.txt_exp_group_four, R.id.txt_tip));
        income.findViewById(R.id.btn_copy).performClick();
        ClipboardManager cm = (ClipboardManager) income.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ZM8888", cm.getPrimaryClip().getItemAt(0).getText().toString());
        Activity team = Robolectric.setupActivity(TeamInComeActivity.class);
        // The class name labels any failing assertion.
        for (Activity a : new Activity[]{team, income}) {
            a.findViewById(R.id.tv_left).performClick();
            // Flushes the Looper so the click's finish is applied before the check.
            TestSupport.idleFor(0);
            assertTrue(a.getClass().getSimpleName(), a.isFinishing());
        }
    }
}
