/*
 * Binds commission and withdrawal records to item_record rows. Title, amount, time and status name
 * are copied into the text views without formatting.
 */
package com.zalmetor.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.RecordBean;

/**
 * 佣金、提现记录：名称、金额、时间、状态
 */
public class RecordAdapter extends BaseQuickAdapter<RecordBean, BaseViewHolder> {

    public RecordAdapter() {
        // Created with no data; rows arrive later through the adapter's data list.
        super(R.layout.item_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean item) {
        helper.setText(R.id.txt_title, item.title);
        helper.setText(R.id.txt_money, item.money);
        helper.setText(R.id.txt_time, item.time);
        helper.setText(R.id.txt_status, item.status_name);
    }
}
