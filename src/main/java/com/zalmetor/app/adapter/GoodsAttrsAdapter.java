/*
 * Lists a product's attributes one row each, with each row's values inflated as tappable labels.
 * selectedValue holds one choice per row and is shared by all rows. On every toggle the whole
 * array goes to the SKUInterface listener, so it always sees the full current choice. Each bind
 * rebuilds the row's labels and reapplies highlighting from that array, so a choice survives view
 * recycling. setSKUInterface must be called before any value is tapped.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmetor.app.R;
import com.zalmetor.app.bean.GoodsDetailBean;

import java.util.List;

/**
 * 商品属性列表: 每个属性一行, 行内为该属性的全部值.
 * 点击一个值选中它并回调 selectedAttribute, 再次点击取消并回调 uncheckAttribute.
 */
public class GoodsAttrsAdapter extends RecyclerView.Adapter<GoodsAttrsAdapter.AttrViewHolder> {
    private Context mContext;
    private List<GoodsDetailBean.SkuArr> list;
    private SKUInterface myInterface;
    /**
     * Sized once from list in the constructor, so the row count must not change later without a
     * new adapter.
     */
    private String[] selectedValue;   //每行选中的值, 未选为 ""

    /**
     * @param list      属性列表(sku_arr)
     * @param stockList 调用处传入的同一个 sku_arr
     */
    public GoodsAttrsAdapter(Context context, List<GoodsDetailBean.SkuArr> list, List<GoodsDetailBean.SkuArr> stockList) {
        this.mContext = context;
        this.list = list;
        selectedValue = new String[list.size()];
        for (int i = 0; i < selectedValue.length; i++) {
            selectedValue[i] = "";
        }
    }

    /**
     * The listener receives the live selectedValue array itself, so its contents change with later
     * taps.
     */
    public void setSKUInterface(SKUInterface myInterface) {
        this.myInterface = myInterface;
    }

    @Override
    public AttrViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_attrs, parent, false);
        return new AttrViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AttrViewHolder holder, final int position) {
        final GoodsDetailBean.SkuArr attr = list.get(position);
        holder.txtName.setText(attr.attribute_name);
        // Clearing first is needed because a recycled holder still carries the previous row's
        // value labels.
        holder.llValues.removeAllViews();
        for (int i = 0; i < attr.value_list.size(); i++) {
            final String value = attr.value_list.get(i);
            // Inflated without attaching so layout params come from llValues; the label is added
            // explicitly below.
            TextView txtValue = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_goods_attr_value, holder.llValues, false);
            txtValue.setText(value);
            txtValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row's current value clears the row, and tapping any other value
                    // replaces it, so each row holds at most one value.
                    if (value == selectedValue[position]) {
                        //取消选中
                        selectedValue[position] = "";
                        showSelected(holder.llValues, attr, position);
                        // Passes the whole array, so the listener sees every row's choice with
                        // this row now empty.
                        myInterface.uncheckAttribute(selectedValue);
                    } else {
                        //选中
                        selectedValue[position] = value;
                        showSelected(holder.llValues, attr, position);
                        myInterface.selectedAttribute(selectedValue);
                    }
                }
            });
            holder.llValues.addView(txtValue);
        }
        // Applies highlighting after the labels are built, so a row rebound after scrolling shows
        // its stored choice.
        showSelected(holder.llValues, attr, position);
    }

    //选中的值高亮, 其余恢复
    private void showSelected(LinearLayout llValues, GoodsDetailBean.SkuArr attr, int position) {
        for (int i = 0; i < llValues.getChildCount(); i++) {
            TextView txtValue = (TextView) llValues.getChildAt(i);
            // Child i matches value_list entry i because the labels were added in list order.
            boolean selected = attr.value_list.get(i) == selectedValue[position];
            txtValue.setSelected(selected);
            txtValue.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
            txtValue.setBackgroundColor(selected ? Color.parseColor("#F5A623") : Color.parseColor("#EEEEEE"));
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the row's name label and the container that the value labels are rebuilt into on each
     * bind.
     */
    static class AttrViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        LinearLayout llValues;

        AttrViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_attr_name);
            llValues = itemView.findViewById(R.id.ll_attr_values);
        }
    }
}
