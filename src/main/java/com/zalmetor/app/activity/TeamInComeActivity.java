package com.zalmetor.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;

/**
 * 团队收益
 */
public class TeamInComeActivity extends BaseActivity {

    TextView edtMoney;
    TextView txtOne;
    TextView txtTwo;
    TextView txtThree;
    TextView txtFour;
    TextView txtFive;
    TextView txtSix;
    TextView txtSeven;
    TextView txtEight;
    TextView txtNine;
    TextView txtTen;
    TextView txtEleven;
    TextView txtTwelve;
    TextView txtThirteen;
    TextView txtFourteen;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_team_income);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }
}
