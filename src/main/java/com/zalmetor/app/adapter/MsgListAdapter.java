/*
 * Binds message items to rows showing title, content and time, and shows an unread marker on each
 * row whose is_read is not "1".
 */
package com.zalmetor.app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.MsgBean;

import java.util.List;

/**
 * 消息列表：好物精选用 item_hw，其余用 item_msg；未读的显示 view_is_new
 */
public class MsgListAdapter extends BaseQuickAdapter<MsgBean.MsgItem, BaseViewHolder> {

    public MsgListAdapter(int layoutResId, List<MsgBean.MsgItem> data, String type) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean.MsgItem item) {
        helper.setText(R.id.txt_title, item.getTitle());
        helper.setText(R.id.txt_content, item.getContent());
        helper.setText(R.id.txt_time, item.getTime());
        // is_read 为 1 表示已读
        helper.getView(R.id.view_is_new).setVisibility("1".equals(item.getIs_read()) ? View.GONE : View.VISIBLE);
    }
}
