/*
 * Renders each home feed group as a title above a product grid. The grid gets a new
 * TodayHighlightsChildAdapter2 and a click listener that opens PromotionDetailsActivity with the
 * tapped product. GoodsGridView lets such a grid sit inside a scrolling list by measuring to the
 * full height of its content.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.PromotionDetailsActivity;
import com.zalmetor.app.bean.HaoDanBean;
import com.zalmetor.app.bean.TodayHighlightsBean2;

import java.util.List;

/**
 * 首页商品流：标题 + 该组商品的两列宫格（TodayHighlightsChildAdapter2），点商品进详情
 */
public class TodayHighlightsAdapter extends BaseQuickAdapter<TodayHighlightsBean2, BaseViewHolder> {

    public TodayHighlightsAdapter(int layoutResId, List<TodayHighlightsBean2> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TodayHighlightsBean2 item) {
        // Both are final so the click listener created below can capture them.
        final Context context = helper.itemView.getContext();
        final List<HaoDanBean> list = item.getList();
        helper.setText(R.id.txt_title, item.getTitle());
        GridView gridView = helper.getView(R.id.grid_view);
        // A fresh child adapter on each bind means a recycled row never keeps the previous group's
        // items.
        gridView.setAdapter(new TodayHighlightsChildAdapter2(context, R.layout.today_highlights_child_item2, list));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list that was handed to the child adapter, so the
                // clicked cell and the bean stay aligned.
                HaoDanBean childBean = list.get(position);
                Bundle bundle = new Bundle();
                // The id goes in as num_iid and the whole bean as bean. putSerializable accepts
                // the bean because HaoDanBean implements Serializable.
                bundle.putString("num_iid", childBean.itemid);
                bundle.putSerializable("bean", childBean);
                Intent intent = new Intent(context, PromotionDetailsActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    /**
     * 放在列表项里的宫格：按全部内容撑开高度，不自己滚动
     */
    public static class GoodsGridView extends GridView {

        public GoodsGridView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, since its top two
            // bits store the mode. With AT_MOST the grid lays out every row and takes their full
            // height instead of scrolling.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }
    }
}
