/*
 * Robolectric checks of the message center and its message lists against the stub server. open
 * starts a list of one kind and waits for rows. item scrolls a row into view so it can be clicked
 * or read, and next consumes the intent that the click started. clickAll chains these over the
 * first rows in order. Tests that check read marks or empty lists use a freshly registered account
 * from newAccount, while routing tests use the seed account. drag sends a short synthetic swipe,
 * used for pull-to-refresh and load-more.
 */
package com.zalmetor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalmetor.app.R;
import com.zalmetor.app.TestSupport;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.my.MyOrderActivity;
import com.zalmetor.app.my.MyShareUrlActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MsgListActivityTest {
    /**
     * Registers or logs in by phone and returns a token; it also accepts a referrer phone.
     */
    static final String MOB_LOGIN = "http://www.shop-api.example/app.php?c=UserAccount&a=loginMobPhone";
    private final Context app = RuntimeEnvironment.getApplication();

    // 消息中心：四个入口打开对应种类的消息列表，返回关闭
    @Test
    public void messageCenterOpensTheFourKinds() {
        MessageActivity a = Robolectric.setupActivity(MessageActivity.class);
        // Parallel arrays: entry i must open a list of kinds[i].
        int[] ids = {R.id.ll_haowu, R.id.ll_fensi, R.id.ll_xitong, R.id.ll_chudan};
        String[] kinds = {"haowu", "fensi", "xitong", "chudan"};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            Intent it = next(a, MsgListActivity.class);
            assertEquals(kinds[i], it.getStringExtra("type"));
        }
        a.findViewById(R.id.tv_left).performClick();
        assertTrue(a.isFinishing());
    }

    // 一种消息：第一页 10 条，上拉加载其余 2 条，下拉刷新回到第一页
    @Test
    public void kindListsItsMessagesAndPages() throws Exception {
        // A new account has unread messages and no read marks left by other tests, since server
        // state persists across the run.
        newAccount();
        MsgListActivity a = open("haowu");
        RecyclerView rv = a.findViewById(R.id.rv_list);
        assertEquals("好物精选", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("今日爆款：维达抽纸", text(rv, 0, R.id.txt_title));
        assertEquals("券后仅需10元，手慢无", text(rv, 0, R.id.txt_content));
        // Scrolling to the last row of the first page lets an upward drag load the next page.
        item(rv, 9);
        // The finger moves up from 400 to 50, which is the load-more gesture.
        drag(a.findViewById(R.id.refresh), 400, 50);
        // 12 is the first page of 10 plus the remaining 2.
        TestSupport.waitFor("page 2", () -> rv.getAdapter().getItemCount() == 12);
        assertEquals("今日爆款：益智积木", text(rv, 11, R.id.txt_title));
        // Back at the top, a downward drag refreshes.
        item(rv, 0);
        drag(a.findViewById(R.id.refresh), 50, 400);
        TestSupport.waitFor("refreshed", () -> rv.getAdapter().getItemCount() == 10);
        // When the refresh fails, rows from before must not remain.
        TestSupport.offline(true); // 刷新失败: 列表不留旧行
        drag(a.findViewById(R.id.refresh), 50, 400);
        TestSupport.idleFor(500);
        TestSupport.offline(false);
        assertEquals(0, rv.getChildCount());
    }

    // 点一条消息：上报已读、隐藏新消息标记（服务器记住），淘宝商品打开商品详情
    @Test
    public void clickMarksReadAndOpensTheGoods() throws Exception {
        newAccount();
        MsgListActivity a = open("haowu");
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // The view is kept so the test can see it change in place after the read report.
        View mark = item(rv, 0).findViewById(R.id.view_is_new);
        assertEquals(View.VISIBLE, mark.getVisibility());
        item(rv, 0).performClick();
        // The goods screen opens at once; the read mark is hidden only after the report returns.
        assertEquals("560001", next(a, PromotionDetailsActivity.class).getStringExtra("num_iid"));
        TestSupport.waitFor("read mark hidden", () -> mark.getVisibility() == View.GONE);
        // A new screen loads again from the server, so the hidden mark on row 0 proves the read
        // state was stored, while row 1 stays unread.
        RecyclerView again = open("haowu").findViewById(R.id.rv_list);
        assertEquals(View.GONE, item(again, 0).findViewById(R.id.view_is_new).getVisibility());
        assertEquals(View.VISIBLE, item(again, 1).findViewById(R.id.view_is_new).getVisibility());
    }

    // 没有消息的种类显示 item_no_msg，点它去邀请分享
    @Test
    public void emptyKindShowsNoMessageAndOpensShare() throws Exception {
        newAccount();
        MsgListActivity a = open("fensi");
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // An empty kind still has one row, the no-message layout.
        View empty = item(rv, 0);
        assertTrue(TestSupport.texts(empty).contains("暂无消息"));
        empty.performClick();
        next(a, MyShareUrlActivity.class);
    }

    // 好物按 cps_type：京东、拼多多打开商品网页，唯品会打开唯品会详情
    @Test
    public void goodsMessagesRouteByCpsType() throws Exception {
        TestSupport.login(app);
        // Targets follow the order of the seed account's messages; the second and third open a web
        // page by url.
        Intent[] to = clickAll("haowu", PromotionDetailsActivity.class, WebViewActivity3.class, WebViewActivity3.class,
                VipDetailsActivity.class);
        assertTrue(to[1].getStringExtra("url").contains("560002"));
        assertTrue(to[2].getStringExtra("url").contains("560003"));
        // This cps_type is passed as goods_id rather than num_iid.
        assertEquals("560004", to[3].getStringExtra("goods_id"));
    }

    // 粉丝按 user_type 打开 t1/t2/全部粉丝；系统通知标题含"提现"为 type 2；订单带 order_type、user_type、se
    @Test
    public void fansNoticesAndOrdersRoute() throws Exception {
        TestSupport.login(app);
        Intent[] fans = clickAll("fensi", MyMarketActivity.class, MyMarketActivity.class, MyMarketActivity.class);
        assertEquals("t1", fans[0].getStringExtra("type"));
        assertEquals("18600000912", fans[0].getStringExtra("keyword"));
        assertEquals("t2", fans[1].getStringExtra("type"));
        assertEquals("13700007765", fans[1].getStringExtra("keyword"));
        // The third fan message opens all fans, signalled by an empty type.
        assertEquals("", fans[2].getStringExtra("type"));
        Intent[] sys = clickAll("xitong", CommissionActivity.class, CommissionActivity.class);
        // The first notice's title contains the withdrawal word, giving type 2; the other notice
        // gives 1.
        assertEquals(2, sys[0].getIntExtra("type", 0));
        assertEquals(1, sys[1].getIntExtra("type", 0));
        Class<?> o = MyOrderActivity.class;
        // Each order message carries its platform as order_type, who ordered as user_type, and the
        // order number as se.
        Intent[] orders = clickAll("chudan", o, o, o, o);
        assertEquals(0, orders[0].getIntExtra("order_type", -1));
        assertEquals(1, orders[0].getIntExtra("user_type", -1));
        assertEquals("TB202406060001", orders[0].getStringExtra("se"));
        assertEquals(2, orders[1].getIntExtra("order_type", -1));
        assertEquals(2, orders[1].getIntExtra("user_type", -1));
        assertEquals(1, orders[2].getIntExtra("order_type", -1));
        assertEquals(3, orders[3].getIntExtra("order_type", -1));
        assertEquals("VIP202406090004", orders[3].getStringExtra("se"));
    }

    // 粉丝记录 → 我的团队：全部粉丝里最新的是刚以种子账号为推荐人注册的账号；带 keyword 的只有那一位
    @Test
    public void fanRowsOpenTheirFans() throws Exception {
        // A fresh phone registered with the seed account as referrer becomes the seed account's
        // newest fan.
        String phone = TestSupport.newPhone();
        TestSupport.post(MOB_LOGIN, "phone=" + phone + "&pwd1=123456&pwd2=123456&referrer_phone=" + TestSupport.PHONE);
        TestSupport.login(app);
        Intent[] fans = clickAll("fensi", MyMarketActivity.class, MyMarketActivity.class, MyMarketActivity.class);
        // The regex keeps the first three digits and masks the next four, so 13900042007 shows as
        // 139****2007; the all-fans list shows it first.
        assertTrue(TestSupport.rows(MyMarketActivity.class, fans[2]).get(0).contains(phone.replaceAll("(\\d{3})\\d{4}", "$1****")));
        List<String> one = TestSupport.rows(MyMarketActivity.class, fans[0]);
        assertEquals(1, one.size());
        // A fan message with a keyword lists just that one fan.
        assertTrue(one.get(0).contains("186****0912|普通会员|"));
    }

    // 系统通知 → 我的佣金：提现通知列出提现记录，结算通知列出按佣金比例和级别算出的佣金
    @Test
    public void noticeRowsOpenTheRecords() throws Exception {
        TestSupport.login(app);
        Intent[] sys = clickAll("xitong", CommissionActivity.class, CommissionActivity.class);
        // Row texts are pipe-joined, so the pipes are escaped; the middle part is left open.
        assertTrue(TestSupport.rows(CommissionActivity.class, sys[0]).get(0).matches("提现\\|-10.00\\|.*\\|已到账\\|"));
        List<String> earned = TestSupport.rows(CommissionActivity.class, sys[1]);
        // Eight records; the first and last are checked by order number and amount.
        assertEquals(8, earned.size());
        assertTrue(earned.get(0).startsWith("自购佣金 TB202406060001|+1.18|"));
        assertTrue(earned.get(7).startsWith("自购佣金 TB202405200007|+27.86|"));
    }

    // 出单提醒 → 我的订单：按平台、下单人（2 直推粉丝）和订单号只列出那一单
    @Test
    public void orderRowsOpenTheirOrder() throws Exception {
        TestSupport.login(app);
        Class<?> o = MyOrderActivity.class;
        List<String> l = TestSupport.rows(MyOrderActivity.class, clickAll("chudan", o, o)[1]);
        assertEquals(1, l.size());
        // Everything from the first four digits followed by a hyphen onward is cut off, so the
        // variable tail of the row is ignored.
        assertEquals("三只松鼠坚果大礼包1500g|订单号 JD202406070002|186****0912|付款 ¥19.90|佣金 ¥0.40|已付款|", l.get(0).replaceAll("\\d{4}-.*", ""));
    }

    /**
     * All clicks happen on one list; next takes the started intents in the same order and asserts
     * each target class.
     */
    private Intent[] clickAll(String kind, Class<?>... to) {
        MsgListActivity a = open(kind);
        Intent[] l = new Intent[to.length];
        for (int i = 0; i < to.length; i++) {
            item(a.findViewById(R.id.rv_list), i).performClick();
            l[i] = next(a, to[i]);
        }
        return l;
    }

    private void newAccount() throws Exception {
        // Registers a new phone with matching passwords; only the token is stored.
        String r = TestSupport.post(MOB_LOGIN,
                "phone=" + TestSupport.newPhone() + "&pwd1=123456&pwd2=123456");
        SPUtils.saveStringData(app, "token", new JSONObject(r).getString("token"));
    }

    /**
     * setup issues the request; waiting for any row also covers the empty-layout row.
     */
    private MsgListActivity open(String kind) {
        MsgListActivity a = Robolectric.buildActivity(MsgListActivity.class,
                new Intent(app, MsgListActivity.class).putExtra("type", kind)).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_list);
        TestSupport.waitFor("messages", () -> rv.getAdapter().getItemCount() > 0);
        return a;
    }

    private static Intent next(Activity a, Class<?> cls) {
        // Consumes the intent, so the next call sees the following one.
        Intent it = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), it.getComponent().getClassName());
        return it;
    }

    private static View item(RecyclerView rv, int pos) {
        // Scrolling and flushing binds the holder at pos; without this it would be null.
        rv.scrollToPosition(pos);
        TestSupport.idleFor(0);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(RecyclerView rv, int pos, int id) {
        return ((TextView) item(rv, pos).findViewById(id)).getText().toString();
    }

    static void drag(View v, float from, float to) {
        long t = SystemClock.uptimeMillis();
        // Four points: start, halfway, end, and end again for the release; drag(v, 50, 400) gives
        // y 50, 225, 400, 400.
        float[] ys = {from, (from + to) / 2, to, to};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // All events share the down time and are 10 ms apart at x 100; a from below to gives a
            // pull down, and a from above to gives a push up.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 100, ys[i], 0));
        }
        // Flushes the Looper so the gesture's refresh or load starts.
        TestSupport.idleFor(0);
    }
}
