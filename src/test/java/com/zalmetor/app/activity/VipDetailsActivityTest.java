/*
 * Covers the goods detail screen for one product id. It checks that the screen shows that
 * product's data when opened from a message list, that its close, share, buy and navigation
 * controls work, and that each copy button puts the right share text on the clipboard. Helpers
 * build the screen from an intent and wait until the title is filled. A click helper runs posted
 * work and returns the next started activity, or null when nothing was started.
 */
package com.zalmetor.app.activity;

import static com.zalmetor.app.fragments.HomeFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
    /**
     * Expected in the buy intent and in the copied texts; it carries the same number as the
     * goods_id that vip() passes.
     */
    private static final String LINK = "https://m.vip.com/product-560004.html";

    // 唯品会消息行：详情显示该商品的图、标题、店铺、原价、券后价、券、已售、描述
    @Test
    public void vipMessageRowShowsItsGoods() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestSupport.login(app);
        MsgListActivity m = Robolectric.buildActivity(MsgListActivity.class, new Intent(app, MsgListActivity.class).putExtra("type", "haowu")).setup().get();
        RecyclerView rv = m.findViewById(R.id.rv_list);
        TestSupport.waitFor("messages", () -> rv.getAdapter().getItemCount() > 0);
        // idleFor(0) runs work already due, so rows are laid out before a view holder is looked
        // up.
        TestSupport.idleFor(0);
        // Position 3 of the message list is the row expected to open this screen.
        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        Activity a = loaded(shadowOf(m).getNextStartedActivity());
        assertEquals("蓝月亮洗衣液3kg*2瓶 蓝月亮旗舰店 89.00 74.00 15元券 已售 520 蓝月亮洗衣液", row(a.getWindow().getDecorView(),
                R.id.title_tv, R.id.store_name_tv, R.id.price_tv, R.id.after_coupon_tv, R.id.txt_coupon, R.id.store_sold_num, R.id.txt_desc));
        // The banner layout's first child is its ViewPager, which should hold a single page.
        assertEquals(1, ((ViewPager) ((ViewGroup) a.findViewById(R.id.homeBanner)).getChildAt(0)).getAdapter().getCount());
    }

    // 返回、关闭按钮关闭页面；分享、佣金、分享图打开分享面板，遮罩关闭它；立即购买打开商品链接；首页、会员入口
    @Test
    public void clicksCloseShareAndBuy() {
        // Each button gets a fresh screen because the previous one is already finishing; none of
        // these clicks may start another activity.
        for (int id : new int[]{R.id.tv_left, R.id.txt_left, R.id.tv_finish, R.id.txt_finish}) {
            Activity v = vip();
            assertNull(click(v, id));
            assertTrue(v.isFinishing());
        }
        Activity a = vip();
        View share = a.findViewById(R.id.ll_share);
        // Each of the three controls opens the share panel and the mask view closes it, so every
        // pass starts with the panel hidden.
        for (int id : new int[]{R.id.ll_right, R.id.commis, R.id.gif_view}) {
            click(a, id);
            assertEquals(View.VISIBLE, share.getVisibility());
            click(a, R.id.view_zz);
            assertEquals(View.GONE, share.getVisibility());
        }
        Intent web = click(a, R.id.txt_tobuy);
        assertEquals(WebViewActivity3.class.getName(), web.getComponent().getClassName());
        assertEquals(LINK, web.getStringExtra("url"));
        assertEquals(MainActivity.class.getName(), click(a, R.id.ll_home).getComponent().getClassName());
        assertEquals(VIPActivity.class.getName(), click(a, R.id.lll_vip).getComponent().getClassName());
        // The navigation clicks start other screens but leave this one open.
        assertFalse(a.isFinishing());
    }

    // 复制按钮复制由 goods_id 商品的标题、价格、链接做成的分享文案并提示
    @Test
    public void copyButtonsCopyTheGoodsShareTexts() {
        Activity a = vip();
        // Only the first button copies this shorter text of title, after-coupon price and link;
        // the other four copy the longer one, which adds the original price and a labelled link.
        String tkl = "蓝月亮洗衣液3kg*2瓶\n【券后价】￥74.00\n" + LINK;
        String share = "蓝月亮洗衣液3kg*2瓶\n【原价】￥89.00\n【券后价】￥74.00\n【下单链接】" + LINK;
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        int[] ids = {R.id.copy_taobao_btn, R.id.copy_friends_btn, R.id.copy_friends_cicle_btn, R.id.copy_friends_qq, R.id.copy_friends_cicle_zone};
        for (int i = 0; i < ids.length; i++) {
            // The clipboard is cleared before each click, so text left by the previous button
            // cannot pass the check.
            cm.setText("");
            assertNull(click(a, ids[i]));
            assertEquals(i == 0 ? tkl : share, cm.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        }
    }

    private static Activity vip() {
        return loaded(new Intent(RuntimeEnvironment.getApplication(), VipDetailsActivity.class).putExtra("goods_id", "560004"));
    }

    private static Activity loaded(Intent in) {
        Activity a = Robolectric.buildActivity(VipDetailsActivity.class, in).setup().get();
        // A non-empty title_tv marks the goods data as loaded.
        TestSupport.waitFor("vip goods", () -> ((TextView) a.findViewById(R.id.title_tv)).length() > 0);
        return a;
    }

    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.idleFor(0);
        // getNextStartedActivity removes the recorded intent, so each call sees only activities
        // started since the previous call.
        return shadowOf(a).getNextStartedActivity();
    }
}
