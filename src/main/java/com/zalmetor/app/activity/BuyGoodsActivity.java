/*
 * Order confirmation screen. It receives a serialized list of BuyCarBean items under the
 * buyCarBean extra, shows each item as a row through a CommonAdapter, and adds up the goods amount
 * and the postage for the totals. ButterKnife binds the views in initUI before initData uses them,
 * and also wires the back view's click, which closes the screen.
 */
package com.zalmetor.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.BuyCarBean;
import com.zalmetor.app.bean.Selectbean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单（商城商品详情的购买）：列出传入的每件商品（图、名称、所选规格、价格、数量），再是运费和合计
 */
public class BuyGoodsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_postage)
    TextView txtPostage;
    @BindView(R.id.txt_total)
    TextView txtTotal;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_buy_goods);
        ButterKnife.bind(this);
        tvTitle.setText("确认订单");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        List<BuyCarBean> list = (List<BuyCarBean>) getIntent().getSerializableExtra("buyCarBean");
        recyclerView.setAdapter(new CommonAdapter<BuyCarBean>(this, R.layout.item_buy_goods, list) {
            @Override
            protected void convert(ViewHolder holder, BuyCarBean bean, int position) {
                Glide.with(mContext).load("http://www.shop.example" + bean.getImg()).error(R.mipmap.app_icon)
                        .dontAnimate().into((ImageView) holder.getView(R.id.image));
                holder.setText(R.id.title_child, bean.getGoods_name());
                List<String> values = new ArrayList<>();
                // The selected spec values are joined with a full-width comma; for example, Red
                // and XL show as "Red，XL", and an item with no selections shows empty text.
                for (Selectbean selectbean : bean.getSelectbeans()) {
                    values.add(selectbean.getValue());
                }
                holder.setText(R.id.txt_sku, TextUtils.join("，", values));
                holder.setText(R.id.tx2, "¥" + bean.getPrice());
                holder.setText(R.id.txt_num, "x" + bean.getNum());
            }
        });
        //商品金额 + 运费
        double money = 0;
        double postage = 0;
        for (BuyCarBean bean : list) {
            // Example: price 12.50 × num 2 adds 25.00. Postage is added once per item rather than
            // per unit, so postage 5 on that line adds 5 whatever num is.
            money += Double.parseDouble(bean.getPrice()) * Integer.parseInt(bean.getNum());
            postage += Double.parseDouble(bean.getPostage());
        }
        // Both amounts are rounded to two decimals only for display, and String.format uses the
        // default locale.
        txtPostage.setText("运费：¥" + String.format("%.2f", postage));
        txtTotal.setText("合计：¥" + String.format("%.2f", money + postage));
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
