/*
 * Binds OrderBean records to the item_order layout. Glide loads the product image over a
 * placeholder, and the row shows title, order number, buyer, paid amount, own commission, status
 * and time as text.
 */
package com.zalmetor.app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.OrderBean;

/**
 * 订单：商品图、标题、订单号、下单人、付款金额、本人佣金、状态、时间
 */
public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public OrderAdapter() {
        // Built with null data, so the library starts from its own empty list. Rows are added
        // later through getData().
        super(R.layout.item_order, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        // The adapter holds no Context, so Glide takes it from the row's view.
        Glide.with(helper.itemView.getContext()).load(item.img).placeholder(R.drawable.no_banner).dontAnimate().into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.txt_title, item.title);
        helper.setText(R.id.txt_order_id, "订单号 " + item.order_id);
        helper.setText(R.id.txt_buyer, item.buyer);
        helper.setText(R.id.txt_money, "付款 ¥" + item.amount);
        helper.setText(R.id.txt_earn, "佣金 ¥" + item.earn);
        helper.setText(R.id.txt_status, item.status_name);
        helper.setText(R.id.txt_time, item.time);
    }
}
