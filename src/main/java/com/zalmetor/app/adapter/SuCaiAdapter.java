/*
 * Binds shared-material posts into RecyclerView rows: text, avatar, nickname, time, share count
 * and an image grid. The image field is a bracketed comma list split into URLs that feed a nested
 * one-column grid, and tapping an image opens a full-size viewer at that index. Tapping the share
 * count requires a stored token; it then posts a "share" event with the row position and copies
 * the item's title to the clipboard.
 */
package com.zalmetor.app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.zalmetor.app.MainActivity;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.TaskBigImgActivity;
import com.zalmetor.app.bean.MessageEvent;
import com.zalmetor.app.bean.SuCaiBean;
import com.zalmetor.app.common.SPUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SuCaiAdapter extends CommonAdapter<SuCaiBean> {
    public SuCaiAdapter(Context context, int layoutId, List<SuCaiBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SuCaiBean item, int position) {
        TextView txt_content = holder.getView(R.id.txt_content);
        txt_content.setText(item.getMob_text());
        // Only an exactly empty text hides the view; otherwise it is set visible again because
        // rows are reused.
        if ("".equals(item.getMob_text())) {
            txt_content.setVisibility(View.GONE);
        } else {
            txt_content.setVisibility(View.VISIBLE);
        }

        //头像&分享人
        Glide.with(mContext).load(item.getAvatar()).placeholder(R.mipmap.icon_defult_boy)
                .dontAnimate().into((ImageView) holder.getView(R.id.img_head));
        holder.setText(R.id.txt_nickname, item.getNickname());
        holder.setText(R.id.txt_time, item.getPubtime());
        holder.setText(R.id.txt_share_num, item.getShare_num());
        // These three views are hidden for every row in this adapter.
        holder.getView(R.id.txt_high_yj).setVisibility(View.GONE);
        holder.getView(R.id.ll_shequ).setVisibility(View.GONE);
        holder.getView(R.id.txt_coupon_amount).setVisibility(View.GONE);

        //九宫格
        GridView item_grid = holder.getView(R.id.item_grid);
        // "[a,b]" becomes ["a","b"], and any spaces after commas are kept. An empty string yields
        // one empty entry, which is why the grid is hidden below when mob_img is empty.
        String[] urls = item.getMob_img().replace("[", "").replace("]", "").split(",");
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < urls.length; i++) {
            list.add(urls[i]);
        }
        //适配器
        item_grid.setAdapter(new GridVIewAdapter(mContext, R.layout.shequ_item_grid, list,1));
        item_grid.setNumColumns(1);
        item_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> paths = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    paths.add(list.get(i));
                }
                Intent intent = new Intent(mContext, TaskBigImgActivity.class);
                intent.putStringArrayListExtra("paths", paths);
                intent.putExtra("title", "图片");
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
        if ("".equals(item.getMob_img())) {
            item_grid.setVisibility(View.GONE);
        } else {
            item_grid.setVisibility(View.VISIBLE);
        }

        //复制
        holder.getView(R.id.txt_share_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored token, the context is cast to MainActivity to start login, so
                // this branch needs that Activity as host.
                if (TextUtils.isEmpty(SPUtils.getStringData(mContext, "token", ""))) {
                    ((MainActivity) mContext).gotoLogin();
                    return;
                }
                if (item == null) {
                    return;
                }

                // The event carries the row position so a subscriber can tell which post was
                // shared; it is posted before the text is copied.
                MessageEvent event = new MessageEvent("share");
                event.setPosition(position);
                EventBus.getDefault().post(event);
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                //创建一个新的文本clip对象
                ClipData clipData = ClipData.newPlainText("Label", item.getTitle());
                //把clip对象放在剪贴板上
                cm.setPrimaryClip(clipData);
                ToastUtils.showShortToast(mContext, "复制成功");
            }
        });
    }
}
