/*
 * Checks where RouterUtils.routerChange sends the app for each home grid type, using one plain
 * Activity and beans built by route. One test reads the started screen and its extra for each
 * in-app type, and that type 12 starts nothing. One test shows that types 2 to 5 toast a
 * not-installed message until a launcher activity for the app's package is registered, after which
 * the link is copied and the app is opened. One test follows type 26 through its choice dialog to
 * the two residence screens.
 */
package com.zalmetor.app.utils;

import static com.zalmetor.app.fragments.HomeFragmentTest.await;
import static com.zalmetor.app.fragments.HomeFragmentTest.find;
import static com.zalmetor.app.fragments.HomeFragmentTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import com.zalmetor.app.bean.HomeGridBean;
import com.zalmetor.app.common.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RouterUtilsTest {
    /**
     * Shared by every route call in a test, so started intents and toasts pile up on this one
     * activity.
     */
    final Activity a = Robolectric.buildActivity(Activity.class).setup().get();

    void route(String type) {
        HomeGridBean b = new HomeGridBean();
        b.type = type;
        b.href = "http://h/x";
        b.type_value = "v1";
        new RouterUtils().routerChange(a, b);
    }

    // 每种类型打开的页面和它带的参数
    @Test
    public void eachTypeOpensItsScreen() {
        // uid 7 shows up in the url expected for type 10.
        SPUtils.saveStringData(a, "uid", "7");
        // Each entry is type, screen name, then an optional extra key and value, split on spaces,
        // so no part may contain a space; for example "16 BaoYouActivity type 4" expects
        // BaoYouActivity with extra type equal to "4".
        String[] routes = {"1 JsWebViewActivity url http://h/x", "6 WebViewActivity2 title 年货节", "9 PromotionDetailsActivity num_iid v1",
                "10 JsWebViewActivity url http://www.shop-app.example/wap.php/Rookie/index/uid/7", "11 ZeroBuyActivity", "13 NewClassActivity",
                "15 PHBActivity", "16 BaoYouActivity type 4", "17 BaoYouActivity type 22", "18 JsWebViewActivity title 达人说",
                "19 BaoYouActivity type 1", "20 BaoYouActivity type 2", "21 TqgNewActivity", "22 PddActivity", "23 PHBActivity", "24 JdActivity",
                "27 MallGoodsDetailsActivity goods_id v1", "28 ShopDetailActivity id v1", "29 KfActivity"};
        for (String e : routes) {
            String[] r = e.split(" ");
            route(r[0]);
            Intent i = next(a, r[1]);
            // Only entries with an extra check its value, with the whole entry as the assertion
            // message.
            if (r.length > 2) assertEquals(e, r[3], i.getStringExtra(r[2]));
        }
        route("12");
        // Type 12 must start no activity.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    // 类型 2-5：没装 App 时提示未安装；装了就复制链接（唯品会复制 type_value）并打开它
    @Test
    public void otherAppsCopyTheLinkOrSayTheyAreMissing() {
        // Each entry is type, package, app name used in the toast, and expected clipboard text;
        // type 5 copies type_value v1, the others copy href.
        String[] apps = {"2 com.taobao.taobao 淘宝 http://h/x", "3 com.jingdong.app.mall 京东 http://h/x",
                "4 com.xunmeng.pinduoduo 拼多多 http://h/x", "5 com.achievo.vipshop 唯品会 v1"};
        ClipboardManager cb = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        PackageManager pm = a.getPackageManager();
        for (String e : apps) {
            String[] p = e.split(" ");
            route(p[0]);
            // No activity of the package is known yet, so routing only shows the not-installed
            // toast.
            assertEquals("未安装" + p[2] + "客户端", ShadowToast.getTextOfLatestToast());
            ComponentName c = new ComponentName(p[1], p[1] + ".Main");
            // Registering a MAIN/LAUNCHER activity for the package makes the app count as
            // installed for the second route call.
            shadowOf(pm).addActivityIfNotPresent(c);
            IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
            f.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(pm).addIntentFilterForActivity(c, f);
            route(p[0]);
            assertEquals(p[1], shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
            assertEquals(p[3], cb.getPrimaryClip().getItemAt(0).getText().toString());
            // Cleared so the next entry cannot pass on this entry's clip.
            cb.clearPrimaryClip();
        }
    }

    // 类型 26：选择商家类型，个人/企业经 StoreReview&isCheck 打开个人入驻/企业入驻
    @Test
    public void storeTypeDialogChecksTheReviewThenOpensResidence() throws Exception {
        // The dialog button text and the screen expected after it.
        String[][] kinds = {{"个人", "ResidenceActivity"}, {"企业", "QyResidenceActivity"}};
        for (String[] k : kinds) {
            route("26");
            Dialog d = ShadowDialog.getLatestDialog();
            assertNotNull(find(d.getWindow().getDecorView(), "请选择商家类型！"));
            find(d.getWindow().getDecorView(), k[0]).performClick();
            // Choosing a type closes the dialog before the review check runs.
            assertFalse(d.isShowing());
            await(a, k[1]);
        }
    }
}
