package com.zalmetor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zalmetor.app.MainActivity;
import com.zalmetor.app.R;
import com.zalmetor.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipDetailsActivityTest {

    // 唯品会详情：标题，返回关闭
    @Test
    public void opensAndClosesWithBack() {
        Activity vip = vip();
        assertEquals("商品详情", ((TextView) vip.findViewById(R.id.tv_title)).getText().toString());
        click(vip, R.id.tv_left);
        assertTrue(vip.isFinishing());
    }

    // 唯品会详情：首页、会员入口打开对应页面，复制按钮复制分享文案并提示
    @Test
    public void vipDetailsRoutesAndCopies() {
        Activity a = vip();
        assertEquals(MainActivity.class.getName(), click(a, R.id.ll_home).getComponent().getClassName());
        assertEquals(VIPActivity.class.getName(), click(a, R.id.lll_vip).getComponent().getClassName());
        ((TextView) a.findViewById(R.id.tv_for_share)).setText("tkl");
        ((TextView) a.findViewById(R.id.tv_for_share1)).setText("share");
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        int[] ids = {R.id.copy_taobao_btn, R.id.copy_friends_btn, R.id.copy_friends_cicle_btn, R.id.copy_friends_qq, R.id.copy_friends_cicle_zone};
        for (int i = 0; i < ids.length; i++) {
            cm.setText("");
            assertNull(click(a, ids[i]));
            assertEquals(i == 0 ? "tkl" : "share", cm.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(a.isFinishing());
    }

    private static Activity vip() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), VipDetailsActivity.class).putExtra("goods_id", "560004");
        return Robolectric.buildActivity(VipDetailsActivity.class, in).setup().get();
    }

    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.idleFor(0);
        return shadowOf(a).getNextStartedActivity();
    }
}
