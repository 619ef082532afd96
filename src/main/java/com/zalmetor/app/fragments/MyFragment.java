package com.zalmetor.app.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zalmetor.app.MainActivity;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.CommissionActivity;
import com.zalmetor.app.activity.KfActivity;
import com.zalmetor.app.activity.MessageActivity;
import com.zalmetor.app.activity.MyFsActivity;
import com.zalmetor.app.activity.MyMarketActivity;
import com.zalmetor.app.activity.NewsActivity;
import com.zalmetor.app.activity.SetActivity;
import com.zalmetor.app.activity.TeamInComeActivity;
import com.zalmetor.app.activity.TeamIncomeNewActivity;
import com.zalmetor.app.activity.VIPActivity;
import com.zalmetor.app.base.BaseLazyFragment;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.config.Constants;
import com.zalmetor.app.my.MyInformationActivity;
import com.zalmetor.app.my.MyOrderActivity;
import com.zalmetor.app.my.MyShareUrlActivity;
import com.zalmetor.app.widget.CircleImageView;
import com.zalmetor.app.widget.TimeAxisProgressBarView;

/**
 * 我的
 */
public class MyFragment extends BaseLazyFragment {

    CircleImageView civ_head;
    TextView tv_username;
    TextView txtMarketIncome;
    TimeAxisProgressBarView tp_pro;
    TextView tvTb;
    ProgressBar pbProgressbar;
    TextView jyz_txt;
    TextView txtFour;
    TextView txtOne;
    TextView txtTwo;
    TextView txtThree;
    Banner banner;
    TextView txt_sr;
    TextView txtYe;
    TextView txtToday;
    TextView jf_txt;
    TextView txtLastMonth;
    TextView txtNowMonth;
    View ll_top;
    View ll_info2;
    View ll_info;
    TextView txtGrade;
    ImageView tv_userlever;
    TextView txtCode;
    View ll_top2;
    NestedScrollView scrallView;
    SmartRefreshLayout refreshLayout;

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyload() {

    }

    public void onViewClicked(View v) {
        if (TextUtils.isEmpty(SPUtils.getStringData(context, "token", ""))) {//未登录
            ((MainActivity) getActivity()).gotoLogin();
            return;
        }
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_info:
            case R.id.ll_info2:
                openActivity(MyInformationActivity.class);
                break;
            case R.id.ll_mes:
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
                NewsActivity.actionStart(context, Constants.agreement, "用户协议");
                break;
            case R.id.ll_vip:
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
                openActivity(TeamIncomeNewActivity.class);
                break;
            case R.id.ll_fp://分销订单
                bundle.putString("type", "0");
                openActivity(MyFsActivity.class, bundle);
                break;
            case R.id.txt_tj:
                openActivity(MyShareUrlActivity.class);
                break;
            case R.id.btn_tx://提现
                bundle.putInt("type", 2);
                openActivity(CommissionActivity.class, bundle);
                break;
            case R.id.btn_copy:
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText(null, txtCode.getText().toString()));
                showToast("邀请码已复制");
                break;
        }
    }
}
