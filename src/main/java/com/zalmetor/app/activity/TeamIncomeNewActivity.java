package com.zalmetor.app.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.widget.CircleImageView;

/**
 * 收益中心
 */
public class TeamIncomeNewActivity extends BaseActivity {

    CircleImageView civHead;
    TextView tvLeft;
    TextView tvTitle;
    TextView tvUsername;
    TextView txtHuiyuan;
    TextView txtCode;
    TextView txtJie;
    TextView txtYe;
    TextView txtMayMoney;
    TextView txtLastMay;
    TextView txtTodayMoney;
    TextView txtMonthMoney;
    TextView txtGrade;
    ProgressBar pbProgressbar;
    TextView btnCopy;
    TextView txtNameGroupOne;
    TextView txtNameGroupTwo;
    TextView txtNameGroupThree;
    TextView txtNameGroupFour;
    TextView txtexpGroupOne;
    TextView txtexpGroupTwo;
    TextView txtexpGroupThree;
    TextView txtexpGroupFour;
    TextView txtTip;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_team_income_new);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("收益中心");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    public void onViewClicked() {
        finish();
    }
}
