/*
 * Binds each FansBean to an item_fans row through BaseQuickAdapter, loading the avatar with Glide
 * and copying the name, phone, group and time into their text views. It is constructed with null
 * data, which BaseQuickAdapter treats as an empty list until rows are supplied.
 */
package com.zalmetor.app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.FansBean;

/**
 * 我的粉丝：头像、昵称、手机号、等级、注册时间
 */
public class FansAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {

    public FansAdapter() {
        super(R.layout.item_fans, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansBean item) {
        // Uses the row's own context for Glide; the default avatar shows until the image loads,
        // and stays if it fails.
        Glide.with(helper.itemView.getContext()).load(item.avatar).placeholder(R.mipmap.icon_defult_boy).dontAnimate().into((ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.txt_name, item.nickname);
        helper.setText(R.id.txt_phone, item.phone);
        helper.setText(R.id.txt_level, item.group_name);
        helper.setText(R.id.txt_time, item.time);
    }
}
