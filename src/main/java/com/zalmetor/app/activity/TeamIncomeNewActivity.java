/*
 * Income centre for the signed-in user. initUI binds the views and shows the back control and the
 * title. initData posts the stored token for the user's profile. A successful reply fills the
 * avatar, name, group, invite code, balance and income figures, the four group names and
 * experience values, the upgrade progress bar and the commission tip. The copy button puts
 * whatever txtCode currently shows on the clipboard.
 */
package com.zalmetor.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.bean.UserInfoBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;
import com.zalmetor.app.widget.CircleImageView;

import cz.msebera.android.httpclient.Header;

/**
 * 收益中心：头像、昵称、等级、邀请码、余额和收益、四个等级及其经验值、升级进度
 */
public class TeamIncomeNewActivity extends BaseActivity {

    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.txt_huiyuan)
    TextView txtHuiyuan;
    @BindView(R.id.txt_code)
    TextView txtCode;
    @BindView(R.id.txt_jie)
    TextView txtJie;
    @BindView(R.id.txt_ye)
    TextView txtYe;
    @BindView(R.id.txt_may_money)
    TextView txtMayMoney;
    @BindView(R.id.txt_last_may)
    TextView txtLastMay;
    @BindView(R.id.txt_today_money)
    TextView txtTodayMoney;
    @BindView(R.id.txt_month_money)
    TextView txtMonthMoney;
    @BindView(R.id.txt_grade)
    TextView txtGrade;
    @BindView(R.id.pb_progressbar)
    ProgressBar pbProgressbar;
    @BindView(R.id.btn_copy)
    TextView btnCopy;
    @BindView(R.id.txt_name_group_one)
    TextView txtNameGroupOne;
    @BindView(R.id.txt_name_group_two)
    TextView txtNameGroupTwo;
    @BindView(R.id.txt_name_group_three)
    TextView txtNameGroupThree;
    @BindView(R.id.txt_name_group_four)
    TextView txtNameGroupFour;
    @BindView(R.id.txt_exp_group_one)
    TextView txtexpGroupOne;
    @BindView(R.id.txt_exp_group_two)
    TextView txtexpGroupTwo;
    @BindView(R.id.txt_exp_group_three)
    TextView txtexpGroupThree;
    @BindView(R.id.txt_exp_group_four)
    TextView txtexpGroupFour;
    @BindView(R.id.txt_tip)
    TextView txtTip;
    Unbinder unbinder;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_team_income_new);
        unbinder = ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("收益中心");
    }

    @Override
    protected void initData() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(this, "token", ""));
        HttpUtils.post("https://www.shop-api.example/app.php?c=User&a=getUserMsg", params, new onOKJsonHttpResponseHandler<UserInfoBean>(
                new TypeToken<Response<UserInfoBean>>() {
                }) {
            @Override
            public void onSuccess(int statusCode, Response<UserInfoBean> response) {
                if (!response.isSuccess()) {
                    showToast(response.getMsg());
                    return;
                }
                UserInfoBean user = response.getData();
                // The default avatar shows until the image loads, and stays if the load fails.
                Glide.with(TeamIncomeNewActivity.this).load(user.avatar).placeholder(R.mipmap.icon_defult_boy).dontAnimate().into(civHead);
                tvUsername.setText(user.nickname);
                txtHuiyuan.setText(user.group_name);
                // group_id is shown as a level label, so 3 becomes "LV3".
                txtGrade.setText("LV" + user.group_id);
                txtCode.setText(user.auth_code);
                // Remaining experience is clamped at zero: next_exp 500 with exp 320 shows 180,
                // while exp 620 shows 0 instead of -120.
                txtJie.setText("距离升级还需 " + Math.max(0, user.next_exp - user.exp) + " 经验");
                // Max is set before progress because ProgressBar clamps progress to the current
                // max; with max 500 and exp 320 the bar is 64% full, but in the reverse order a
                // default max of 100 would cap it at 100.
                pbProgressbar.setMax(user.next_exp);
                pbProgressbar.setProgress(user.exp);
                txtYe.setText("余额 " + user.balance);
                txtTodayMoney.setText("今日预估 " + user.today);
                txtMonthMoney.setText("本月预估 " + user.month);
                txtLastMay.setText("上月预估 " + user.last_month);
                txtMayMoney.setText("累计收益 " + user.total);
                // The four name views and four experience views are filled from levels by index,
                // so levels must hold at least four entries; entries after the fourth are not
                // shown.
                TextView[] names = {txtNameGroupOne, txtNameGroupTwo, txtNameGroupThree, txtNameGroupFour};
                TextView[] exps = {txtexpGroupOne, txtexpGroupTwo, txtexpGroupThree, txtexpGroupFour};
                for (int i = 0; i < names.length; i++) {
                    names[i].setText(user.levels.get(i).name);
                    exps[i].setText(user.levels.get(i).exp);
                }
                // The upgrade part is added only while exp is below next_exp; with rate 20,
                // next_name X and next_rate 30 the tip gives both rates, and once exp reaches
                // next_exp only the current 20% is shown.
                txtTip.setText("当前佣金比例 " + user.rate + "%"
                        + (user.exp < user.next_exp ? "，升级为" + user.next_name + "后 " + user.next_rate + "%" : ""));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A network failure leaves the views as laid out and only shows a fixed message.
                showToast("网络请求失败");
            }
        });
    }

    @Override
    protected void initListener() {
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Reads the code back from txtCode, so before a successful load it copies whatever
                // the layout first shows; the clip has no label.
                cm.setPrimaryClip(ClipData.newPlainText(null, txtCode.getText().toString()));
                showToast("邀请码已复制");
            }
        });
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
