/*
 * Covers the "my" tab and the screens reached from it. Each test launches the main activity and
 * switches to the tab3 fragment through myTab. Views are clicked through click, which returns the
 * next started intent or null. A user is logged in in one of two ways: TestSupport.login, or a new
 * phone registered on the server with its token stored under "token". The tests check profile
 * texts, a table mapping view ids to the activities they start, the copied invite code, the
 * distribution order pages, switching levels on the team income screen, and redirects to login
 * when no token is stored.
 */
package com.zalmetor.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.zalmetor.app.fragments.HomeFragmentTest.row;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmetor.app.R;
import com.zalmetor.app.Start;
import com.zalmetor.app.TestSupport;
import com.zalmetor.app.activity.CollectActivity;
import com.zalmetor.app.activity.CommissionActivity;
import com.zalmetor.app.activity.FeedbackActivity;
import com.zalmetor.app.activity.KfActivity;
import com.zalmetor.app.activity.MessageActivity;
import com.zalmetor.app.activity.MyFsActivity;
import com.zalmetor.app.activity.MyMarketActivity;
import com.zalmetor.app.activity.NewsActivity;
import com.zalmetor.app.activity.PointActivity;
import com.zalmetor.app.activity.SetActivity;
import com.zalmetor.app.activity.TbAuthActivity;
import com.zalmetor.app.activity.TeamInComeActivity;
import com.zalmetor.app.activity.TeamIncomeNewActivity;
import com.zalmetor.app.activity.VIPActivity;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.config.Constants;
import com.zalmetor.app.login.v2.WelActivity;
import com.zalmetor.app.my.MyInformationActivity;
import com.zalmetor.app.my.MyOrderActivity;
import com.zalmetor.app.my.MyShareUrlActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    // 我的：登录后显示账号的收益，各入口打开表中的页面；复制按钮复制加载的邀请码并提示
    @Test
    public void entriesOpenTheirScreensAndCopyCopiesTheCode() throws Exception {
        TestSupport.login(RuntimeEnvironment.getApplication());
        Activity main = Start.launch();
        View my = myTab(main);
        // The profile arrives asynchronously, so the test waits for the invite code before reading
        // the other texts from the same response.
        TestSupport.waitFor("profile", () -> "ZM8888".equals(text(my, R.id.txt_code)));
        // The expected string holds the texts of the six listed views, in the order the ids are
        // given.
        assertEquals("小美 超级会员 经验值 513/2000 累计收入 35.00 22.92 245", row(my, R.id.tv_username, R.id.txt_grade, R.id.jyz_txt,
                R.id.txt_sr, R.id.txt_ye, R.id.jf_txt));
        // Each entry is a view id and the activity its click must start. Later lines read intents
        // by position: 8 is ll_xy, 14 is ll_fp, 16 is btn_tx, and 17 to 19 are ll_wt, ll_about and
        // ll_hz. Inserting or reordering entries shifts these indexes.
        Object[][] table = {{R.id.ll_info, MyInformationActivity.class}, {R.id.ll_info2, MyInformationActivity.class},
                {R.id.ll_mes, MessageActivity.class}, {R.id.txt_msg, MessageActivity.class}, {R.id.txt_msg2, MessageActivity.class},
                {R.id.txt_set, SetActivity.class}, {R.id.txt_set2, SetActivity.class}, {R.id.ll_kf, KfActivity.class},
                {R.id.ll_xy, NewsActivity.class}, {R.id.ll_vip, VIPActivity.class}, {R.id.txt_dd, MyOrderActivity.class},
                {R.id.txt_market, MyMarketActivity.class}, {R.id.txt_market_income, TeamInComeActivity.class},
                {R.id.txt_sy, TeamIncomeNewActivity.class}, {R.id.ll_fp, MyFsActivity.class}, {R.id.txt_tj, MyShareUrlActivity.class},
                {R.id.btn_tx, CommissionActivity.class}, {R.id.ll_wt, NewsActivity.class}, {R.id.ll_about, NewsActivity.class},
                {R.id.ll_hz, NewsActivity.class}, {R.id.ll_tbsq, TbAuthActivity.class}, {R.id.yu_one, TeamIncomeNewActivity.class},
                {R.id.yu_two, TeamIncomeNewActivity.class}, {R.id.yu_three, TeamIncomeNewActivity.class}, {R.id.jf_view, PointActivity.class},
                {R.id.ll_collect, CollectActivity.class}, {R.id.ll_myvip, VIPActivity.class}, {R.id.ll_fk, FeedbackActivity.class}};
        // The intents are kept so their extras can be checked after the loop.
        Intent[] to = new Intent[table.length];
        for (int i = 0; i < table.length; i++) {
            // If a click starts no activity, click returns null and the getComponent call on the
            // next line throws. Each click pops one started intent, so an extra start would be
            // read by the following entry.
            to[i] = click(main, my, (Integer) table[i][0]);
            assertEquals(((Class<?>) table[i][1]).getName(), to[i].getComponent().getClassName());
        }
        // Index 8 is the ll_xy entry, which opens the agreement page.
        assertEquals(Constants.agreement, to[8].getStringExtra("url"));
        // Index 14 is ll_fp, and index 16 is btn_tx, whose type is an int extra rather than a
        // string.
        assertEquals("0", to[14].getStringExtra("type"));
        assertEquals(2, to[16].getIntExtra("type", 0));
        // The three URLs are compared as one concatenation, in the order ll_wt, ll_about, ll_hz.
        assertEquals(Constants.question + Constants.about_us + Constants.cooperation,
                to[17].getStringExtra("url") + to[18].getStringExtra("url") + to[19].getStringExtra("url"));
        // Copying starts no activity, so click returns null.
        assertNull(click(main, my, R.id.btn_copy));
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ZM8888", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请码已复制", ShadowToast.getTextOfLatestToast());
    }

    // 新账号登录后我的页面显示它的昵称、等级和自己的邀请码，复制得到该邀请码；保存的佣金比例（50%）用于首页好物的奖励
    @Test
    public void freshAccountSeesItsProfileAndItsRate() throws Exception {
        // A phone number not used before is registered through the mobile login endpoint with both
        // passwords equal. The returned token is stored under "token" so the app treats the
        // account as logged in.
        String phone = TestSupport.newPhone();
        String r = TestSupport.post("http://www.shop-api.example/app.php?c=UserAccount&a=loginMobPhone", "phone=" + phone + "&pwd1=123456&pwd2=123456");
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "token", new JSONObject(r).getString("token"));
        Activity main = Start.launch();
        View my = myTab(main);
        // A new account's code is generated by the server, so only its form is checked: six
        // uppercase letters or digits.
        TestSupport.waitFor("profile", () -> text(my, R.id.txt_code).matches("[0-9A-Z]{6}"));
        // The regex masks the first seven digits found. For example, 13812345678 becomes
        // "138****5678", and the remaining "5678" is too short to match again. A new account shows
        // the lowest grade and 0/500 experience.
        assertEquals(phone.replaceAll("(\\d{3})\\d{4}", "$1****") + " 普通会员 经验值 0/500", row(my, R.id.tv_username, R.id.txt_grade, R.id.jyz_txt));
        click(main, my, R.id.btn_copy);
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must equal whatever code the screen shows.
        assertEquals(text(my, R.id.txt_code), cm.getPrimaryClip().getItemAt(0).getText().toString());
        // A second launch is used to reach the home tab and its hot goods list with the same
        // stored token.
        Activity home = Start.launch();
        TestSupport.waitFor("hot goods", () -> HomeFragmentTest.count(home, R.id.listView_hw) == 20);
        // Waits further after the count is reached so the first row's texts are filled in before
        // they are read.
        TestSupport.idleFor(100);
        assertEquals("维达抽纸 奖¥9.89", row(((ViewGroup) home.findViewById(R.id.listView_hw)).getChildAt(0), R.id.title_sort, R.id.tx4));
    }

    // 分销订单：直推、间间推页面列出该级粉丝的订单和自己从中得到的佣金
    @Test
    public void distributionOrdersListEachLevelsOrders() throws Exception {
        TestSupport.login(RuntimeEnvironment.getApplication());
        Activity main = Start.launch();
        // The intent started by the ll_fp click is reused to build MyFsActivity, so the screen
        // gets the same extras, including type "0". setup brings it to the resumed state.
        MyFsActivity fs = Robolectric.buildActivity(MyFsActivity.class, click(main, myTab(main), R.id.ll_fp)).setup().get();
        ViewPager vp = fs.findViewById(R.id.viewpager);
        // Pager page 0 holds direct fans and page 2 holds the third level. Each order row is read
        // as one string whose fields are separated by "|".
        List<String> direct = TestSupport.rows(page(vp, 0)), third = TestSupport.rows(page(vp, 2));
        assertEquals(3, direct.size());
        // Only the leading fields of the first direct order are compared.
        assertTrue(direct.get(0).startsWith("小米充电宝20000毫安|订单号 TB202406100010|135****2208|付款 ¥24.90|佣金 ¥0.50|已付款|"));
        assertEquals(1, third.size());
        // The single third-level order is matched on its middle fields, from the order number
        // through the status.
        assertTrue(third.get(0).contains("|订单号 PDD202406010011|136****5501|付款 ¥49.90|佣金 ¥0.25|已结算|"));
    }

    // 团队收益：默认全部级别，点直推只算直推粉丝的订单；粉丝明细、余额打开该级粉丝和提现记录
    @Test
    public void teamIncomeSwitchesLevels() throws Exception {
        TestSupport.login(RuntimeEnvironment.getApplication());
        Activity main = Start.launch();
        // As in the test above, the team income screen is built from the intent its entry started.
        Activity t = Robolectric.buildActivity(TeamInComeActivity.class, click(main, myTab(main), R.id.txt_market_income)).setup().get();
        // By default all levels are counted, for a total of 3.87.
        TestSupport.waitFor("all levels", () -> "累计收益 3.87".equals(text(t.getWindow().getDecorView(), R.id.txt_eleven)));
        assertEquals("累计订单 5 余额 ¥22.92  提现记录", row(t.getWindow().getDecorView(), R.id.txt_twelve, R.id.edt_money));
        // Selecting lv_2 limits the totals to direct fans, and the total drops to 2.88.
        t.findViewById(R.id.lv_2).performClick();
        TestSupport.waitFor("direct fans", () -> "累计收益 2.88".equals(text(t.getWindow().getDecorView(), R.id.txt_eleven)));
        // With the direct level selected, the fans detail opens with type "t1".
        assertEquals("t1", click(t, t.getWindow().getDecorView(), R.id.tv_n).getStringExtra("type"));
        t.findViewById(R.id.lv_4).performClick(); // 间间推的粉丝明细只列第三级粉丝
        // Lets the level switch run before the fans detail is opened for the new level.
        TestSupport.idleFor(0);
        // The fans list is read as rows. Its one entry is the masked phone that also appears in
        // the third-level order above.
        List<String> third = TestSupport.rows(MyMarketActivity.class, click(t, t.getWindow().getDecorView(), R.id.tv_n));
        assertEquals(1, third.size());
        assertTrue(third.get(0).contains("136****5501"));
        // Clicking the balance opens withdrawal records with int type 2, the same value the
        // withdraw button passes.
        assertEquals(2, click(t, t.getWindow().getDecorView(), R.id.edt_money).getIntExtra("type", 0));
    }

    // 我的：未登录时任一入口先去登录
    @Test
    public void withoutTokenEntriesGoToLogin() throws Exception {
        // No login happens here, so no token is stored when the tab loads.
        Activity main = Start.launch();
        View my = myTab(main);
        for (int id : new int[]{R.id.txt_dd, R.id.btn_copy, R.id.ll_tbsq}) {
            assertEquals(WelActivity.class.getName(), click(main, my, id).getComponent().getClassName());
        }
    }

    /**
     * Switches to the "my" tab, idles so the fragment is attached, and returns the view of the
     * fragment tagged tab3.
     */
    private static View myTab(Activity main) {
        main.findViewById(R.id.tv_tab_my).performClick();
        TestSupport.idleFor(50);
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("tab3").getView();
    }

    /**
     * The cast assumes the pager's pages are fragments. A fragment pager adapter's instantiateItem
     * returns the fragment already added for that position, and its view holds rv_list.
     */
    private static RecyclerView page(ViewPager vp, int i) {
        return ((Fragment) vp.getAdapter().instantiateItem(vp, i)).getView().findViewById(R.id.rv_list);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view, idles so posted click work runs, and pops the next started intent. It
     * returns null when nothing was started, and later calls see only newer starts.
     */
    private static Intent click(Activity main, View my, int id) {
        my.findViewById(id).performClick();
        TestSupport.idleFor(0);
        return shadowOf(main).getNextStartedActivity();
    }
}
