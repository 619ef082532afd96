/*
 * Shows team income for one fan level at a time. The level field indexes LEVELS and is shared by
 * the tab clicks, the request and the fan-list link. Each fetch first recolours the tabs so the
 * chosen one is gold. It then posts the stored token and the level, and a successful reply fills
 * the balance line and fourteen labelled figures. Tapping the balance opens the withdrawal record,
 * and tv_n opens the fan list for the current level.
 */
package com.zalmetor.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.IncomeBean;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 团队收益：全部、直推、间推、间间推粉丝订单带来的收益；余额进提现记录，粉丝明细进该级粉丝列表
 */
public class TeamInComeActivity extends BaseActivity {

    @BindView(R.id.edt_money)
    TextView edtMoney;
    @BindView(R.id.txt_one)
    TextView txtOne;
    @BindView(R.id.txt_two)
    TextView txtTwo;
    @BindView(R.id.txt_three)
    TextView txtThree;
    @BindView(R.id.txt_four)
    TextView txtFour;
    @BindView(R.id.txt_five)
    TextView txtFive;
    @BindView(R.id.txt_six)
    TextView txtSix;
    @BindView(R.id.txt_seven)
    TextView txtSeven;
    @BindView(R.id.txt_eight)
    TextView txtEight;
    @BindView(R.id.txt_nine)
    TextView txtNine;
    @BindView(R.id.txt_ten)
    TextView txtTen;
    @BindView(R.id.txt_eleven)
    TextView txtEleven;
    @BindView(R.id.txt_twelve)
    TextView txtTwelve;
    @BindView(R.id.txt_thirteen)
    TextView txtThirteen;
    @BindView(R.id.txt_fourteen)
    TextView txtFourteen;
    Unbinder unbinder;
    // 全部、直推、间推、间间推
    private static final int[] LEVELS = {R.id.lv_1, R.id.lv_2, R.id.lv_3, R.id.lv_4};
    /**
     * Index into LEVELS of the selected tab, starting at 0 so the first load covers the first tab;
     * it is both the highlight index and the level value sent to the server.
     */
    private int level;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_team_income);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        getTeamIncome();
    }

    //所选级别的粉丝订单带来的收益
    private void getTeamIncome() {
        // Recolours all four tabs on every fetch, so the highlight follows level before the reply
        // arrives; with level 2, lv_3 turns gold and the other three get col_333.
        for (int i = 0; i < LEVELS.length; i++) {
            ((TextView) findViewById(LEVELS[i])).setTextColor(getResources().getColor(i == level ? R.color.gold : R.color.col_333));
        }
        RequestParams params = new RequestParams();
        // The token saved in SharedPreferences identifies the user; if none is stored, the default
        // given here is sent.
        params.put("token", SPUtils.getStringData(this, "token", ""));
        params.put("level", level);
        HttpUtils.post("https://www.shop-api.example/app.php?c=User&a=getTeamIncome", params, new onOKJsonHttpResponseHandler<IncomeBean>(
                new TypeToken<Response<IncomeBean>>() {
                }) {
            @Override
            public void onSuccess(int statusCode, Response<IncomeBean> response) {
                // An unsuccessful reply leaves the previous figures on screen and only shows the
                // server's message.
                if (!response.isSuccess()) {
                    showToast(response.getMsg());
                    return;
                }
                IncomeBean d = response.getData();
                edtMoney.setText("余额 ¥" + d.balance + "  提现记录");
                // views, names and values are parallel arrays of 14 entries each, so index i pairs
                // a label with its figure; for example, i = 3 writes names[3], a space and
                // d.yesterday_num into txtFour. A new figure must go into all three arrays at the
                // same position.
                TextView[] views = {txtOne, txtTwo, txtThree, txtFour, txtFive, txtSix, txtSeven, txtEight, txtNine, txtTen, txtEleven,
                        txtTwelve, txtThirteen, txtFourteen};
                String[] names = {"今日预估", "今日订单", "昨日预估", "昨日订单", "本月预估", "本月订单", "上月预估", "上月订单", "本月结算",
                        "上月结算", "累计收益", "累计订单", "待结算", "粉丝"};
                String[] values = {d.today, d.today_num, d.yesterday, d.yesterday_num, d.month, d.month_num, d.last_month, d.last_month_num,
                        d.month_settle, d.last_month_settle, d.total, d.total_num, d.pending, d.fans};
                for (int i = 0; i < views.length; i++) {
                    views[i].setText(names[i] + " " + values[i]);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A transport failure shows a fixed message and leaves the last figures in place.
                showToast("网络请求失败");
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.edt_money, R.id.tv_left, R.id.lv_1, R.id.lv_2, R.id.lv_3, R.id.lv_4, R.id.tv_n})
    public void onViewClicked(View view) {
        // Created for every click but filled only in the tv_n and edt_money branches.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.lv_1:
            case R.id.lv_2:
            case R.id.lv_3:
            case R.id.lv_4:
                // Maps the clicked id back to its position in LEVELS, so lv_1 gives 0 and lv_4
                // gives 3.
                for (int i = 0; i < LEVELS.length; i++) {
                    if (LEVELS[i] == view.getId()) {
                        level = i;
                    }
                }
                // Refetches even when the already selected tab is tapped again.
                getTeamIncome();
                break;
            case R.id.tv_n://该级粉丝
                // Level 0 sends an empty type and other levels send "t" plus the index, so with
                // lv_3 selected (level 2) the type is "t2".
                bundle.putString("type", level == 0 ? "" : "t" + level);
                openActivity(MyMarketActivity.class, bundle);
                break;
            case R.id.edt_money://提现记录
                bundle.putInt("type", 2);
                openActivity(CommissionActivity.class, bundle);
                break;
        }
    }
}
