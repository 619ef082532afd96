/*
 * Profile tab: once a login token is stored, it posts that token to fetch the user's profile and
 * earnings, then fills the avatar, name, level icon, experience bar, income figures and level
 * names from the reply. It also saves the rate value into SPUtils. onCreateView calls lazyload
 * directly, so the first fetch happens when the view is built; each pull-to-refresh runs the same
 * fetch again. onFinish of that request stops the refresh spinner. One ButterKnife click handler
 * serves all the menu ids. It sends a logged-out user to MainActivity's login; otherwise it opens
 * the matching screen, copies the invite code, or opens a NewsActivity page.
 */
package com.zalmetor.app.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.zalmetor.app.MainActivity;
import com.zalmetor.app.R;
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
import com.zalmetor.app.base.BaseLazyFragment;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.bean.UserInfoBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.config.Constants;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;
import com.zalmetor.app.my.MyInformationActivity;
import com.zalmetor.app.my.MyOrderActivity;
import com.zalmetor.app.my.MyShareUrlActivity;
import com.zalmetor.app.widget.CircleImageView;
import com.zalmetor.app.widget.TimeAxisProgressBarView;

import cz.msebera.android.httpclient.Header;

/**
 * 我的
 */
public class MyFragment extends BaseLazyFragment {

    /**
     * Bound by ButterKnife.bind in onCreateView; like the fields below, it is filled only by the
     * getUserMsg success callback.
     */
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.txt_market_income)
    TextView txtMarketIncome;
    @BindView(R.id.tp_pro)
    TimeAxisProgressBarView tp_pro;
    @BindView(R.id.ll_tbsq)
    TextView tvTb;
    @BindView(R.id.pb_progressbar)
    ProgressBar pbProgressbar;
    @BindView(R.id.jyz_txt)
    TextView jyz_txt;
    @BindView(R.id.txt_four)
    TextView txtFour;
    @BindView(R.id.txt_one)
    TextView txtOne;
    @BindView(R.id.txt_two)
    TextView txtTwo;
    @BindView(R.id.txt_three)
    TextView txtThree;
    @BindView(R.id.my_banner)
    Banner banner;
    @BindView(R.id.txt_sr)
    TextView txt_sr;
    @BindView(R.id.txt_ye)
    TextView txtYe;
    @BindView(R.id.txt_today)
    TextView txtToday;
    @BindView(R.id.jf_txt)
    TextView jf_txt;
    @BindView(R.id.txt_last_month)
    TextView txtLastMonth;
    @BindView(R.id.txt_now_month)
    TextView txtNowMonth;
    @BindView(R.id.ll_top)
    View ll_top;
    @BindView(R.id.ll_info2)
    View ll_info2;
    @BindView(R.id.ll_info)
    View ll_info;
    @BindView(R.id.txt_grade)
    TextView txtGrade;
    @BindView(R.id.tv_userlever)
    ImageView tv_userlever;
    @BindView(R.id.txt_code)
    TextView txtCode;
    @BindView(R.id.ll_top2)
    View ll_top2;
    @BindView(R.id.scrallView)
    NestedScrollView scrallView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Handle returned by ButterKnife.bind for the layout inflated in onCreateView.
     */
    Unbinder unbinder;
    private View view;
    // 等级图标：普通会员、超级会员、运营商、合伙人
    private static final int[] LEVEL_ICONS = {R.mipmap.icon_level1, R.mipmap.icon_level2, R.mipmap.icon_level3, R.mipmap.icon_level4};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // container.
        view = inflater.inflate(R.layout.fragment_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Pull-to-refresh reruns the profile request; the spinner is stopped in that request's
        // onFinish.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getUserMsg();
            }
        });
        // Only this first load is gated on a token; onRefresh calls getUserMsg without checking
        // for one.
        lazyload();
        return view;
    }

    @Override
    protected void lazyload() {
        // TextUtils.isEmpty is null-safe, so a null token and an empty one both count as logged
        // out.
        if (!TextUtils.isEmpty(SPUtils.getStringData(context, "token", ""))) {
            getUserMsg();
        }
    }

    //登录用户的资料和收益，保存佣金比例
    private void getUserMsg() {
        // The token is the only parameter; the anonymous TypeToken lets
        // onOKJsonHttpResponseHandler parse the body as Response<UserInfoBean>.
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(context, "token", ""));
        HttpUtils.post("https://www.shop-api.example/app.php?c=User&a=getUserMsg", params, new onOKJsonHttpResponseHandler<UserInfoBean>(
                new TypeToken<Response<UserInfoBean>>() {
                }) {
            @Override
            public void onSuccess(int statusCode, Response<UserInfoBean> response) {
                // A reply that parsed but reports failure shows the server message and leaves
                // every view unchanged.
                if (!response.isSuccess()) {
                    showToast(response.getMsg());
                    return;
                }
                UserInfoBean user = response.getData();
                // Saved before any view is touched, so rate is stored even if a later view update
                // throws.
                SPUtils.saveIntData(context, "rate", user.rate);
                // The default avatar shows while loading; dontAnimate swaps the image in without a
                // crossfade.
                Glide.with(context).load(user.avatar).placeholder(R.mipmap.icon_defult_boy).dontAnimate().into(civ_head);
                tv_username.setText(user.nickname);
                // group_id is 1-based while the array is 0-based: group_id 1 picks icon_level1 and
                // 4 picks icon_level4, so only 1 to 4 map to an icon.
                tv_userlever.setImageResource(LEVEL_ICONS[user.group_id - 1]);
                txtGrade.setText(user.group_name);
                txtCode.setText(user.auth_code);
                // The text and the bar use the same pair: exp 40 with next_exp 100 shows "经验值
                // 40/100" and fills the bar to 40 of 100.
                jyz_txt.setText("经验值 " + user.exp + "/" + user.next_exp);
                pbProgressbar.setMax(user.next_exp);
                pbProgressbar.setProgress(user.exp);
                // tp_pro gets the same group_id that picked the level icon.
                tp_pro.setProgress(user.group_id);
                txt_sr.setText("累计收入 " + user.total);
                txtYe.setText(user.balance);
                txtToday.setText(user.today);
                txtNowMonth.setText(user.month);
                txtLastMonth.setText(user.last_month);
                jf_txt.setText(user.point);
                // The level names fill the four labels in order; get(i) runs for i 0 to 3, so
                // levels must hold at least four entries.
                TextView[] names = {txtOne, txtTwo, txtThree, txtFour};
                for (int i = 0; i < names.length; i++) {
                    names[i].setText(user.levels.get(i).name);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Reached on network or HTTP errors and on bodies the handler could not parse; a
                // fixed message is shown instead of responseString.
                showToast("网络请求失败");
            }

            @Override
            public void onFinish() {
                // onFinish runs after either outcome, so the refresh spinner stops on success and
                // on failure; super keeps the library's own finish handling.
                super.onFinish();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Every id listed here has a case in the switch below; a new clickable view needs both its id
     * here and a case.
     */
    @OnClick({R.id.txt_market_income, R.id.ll_tbsq, R.id.ll_info2, R.id.ll_info, R.id.ll_mes, R.id.btn_tx, R.id.yu_one, R.id.yu_two,
            R.id.yu_three, R.id.jf_view, R.id.ll_about, R.id.ll_hz, R.id.btn_copy, R.id.ll_collect, R.id.ll_vip, R.id.ll_myvip,
            R.id.txt_market, R.id.txt_tj, R.id.txt_sy, R.id.txt_dd, R.id.ll_fp, R.id.ll_wt, R.id.ll_kf, R.id.ll_fk, R.id.ll_xy,
            R.id.txt_set2, R.id.txt_msg2, R.id.txt_set, R.id.txt_msg})
    public void onViewClicked(View v) {
        // Any tap while logged out, the copy button included, goes to login; the cast requires the
        // fragment to be hosted by MainActivity.
        if (TextUtils.isEmpty(SPUtils.getStringData(context, "token", ""))) {//未登录
            ((MainActivity) getActivity()).gotoLogin();
            return;
        }
        // A new Bundle is made on every click, but only the ll_fp and btn_tx cases put anything in
        // it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_info:
            case R.id.ll_info2:
                openActivity(MyInformationActivity.class);
                break;
            case R.id.ll_mes:
            // Several ids share one case, so duplicate entry points such as txt_msg and txt_msg2
            // open the same screen.
            case R.id.txt_msg:
            case R.id.txt_msg2:
                openActivity(MessageActivity.class);
                break;
            case R.id.txt_set:
            case R.id.txt_set2:
                openActivity(SetActivity.class);
                break;
            case R.id.ll_kf:
                openActivity(KfActivity.class);
                break;
            case R.id.ll_xy:
                // The four NewsActivity entries (ll_xy, ll_wt, ll_about, ll_hz) differ only in the
                // Constants value and the title they pass.
                NewsActivity.actionStart(context, Constants.agreement, "用户协议");
                break;
            case R.id.ll_vip:
            case R.id.ll_myvip:
                openActivity(VIPActivity.class);
                break;
            case R.id.txt_dd:
                openActivity(MyOrderActivity.class);
                break;
            case R.id.txt_market:
                openActivity(MyMarketActivity.class);
                break;
            case R.id.txt_market_income:
                openActivity(TeamInComeActivity.class);
                break;
            case R.id.txt_sy:
            case R.id.yu_one:
            case R.id.yu_two:
            case R.id.yu_three:
                openActivity(TeamIncomeNewActivity.class);
                break;
            case R.id.ll_fp://分销订单
                // MyFsActivity gets type as the String "0", unlike the int used for
                // CommissionActivity below.
                bundle.putString("type", "0");
                openActivity(MyFsActivity.class, bundle);
                break;
            case R.id.txt_tj:
                openActivity(MyShareUrlActivity.class);
                break;
            case R.id.btn_tx://提现
                // CommissionActivity gets type as the int 2.
                bundle.putInt("type", 2);
                openActivity(CommissionActivity.class, bundle);
                break;
            case R.id.btn_copy:
                // Copies whatever txtCode shows at that moment, which is auth_code after a
                // successful getUserMsg; the clip has no label.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText(null, txtCode.getText().toString()));
                showToast("邀请码已复制");
                break;
            case R.id.ll_tbsq:
                openActivity(TbAuthActivity.class);
                break;
            case R.id.jf_view:
                openActivity(PointActivity.class);
                break;
            case R.id.ll_collect:
                openActivity(CollectActivity.class);
                break;
            case R.id.ll_fk:
                openActivity(FeedbackActivity.class);
                break;
            case R.id.ll_wt:
                NewsActivity.actionStart(context, Constants.question, "常见问题");
                break;
            case R.id.ll_about:
                NewsActivity.actionStart(context, Constants.about_us, "关于我们");
                break;
            case R.id.ll_hz:
                NewsActivity.actionStart(context, Constants.cooperation, "商务合作");
                break;
        }
    }
}
