/*
 * Renders tab labels from TabTvModel items and styles each one by its isClick flag, so selected
 * and unselected tabs differ in text colour and background image.
 */
package com.zenreria.zdzq.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.learning.app.resources.R;
import com.zenreria.zdzq.entity.TabTvModel;

public class TabTvAdapter extends BaseQuickAdapter<TabTvModel, BaseViewHolder> {

    public TabTvAdapter() {
        super(R.layout.item_list_tabt);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TabTvModel tab) {
        holder.setText(R.id.tv,tab.title);
        TextView textView = holder.findView(R.id.tv);
        int resid;
        // Selected tabs get white text on bt_1; all others get the tv_1 colour on bt_2. Both
        // branches set both properties, so a recycled row never keeps the other state's look.
        if(tab.isClick){
            textView.setTextColor(getContext().getColor(com.doris.media.picker.R.color.white));
            resid = R.mipmap.item_list_bt_1;
        }else {
            textView.setTextColor(getContext().getColor(R.color.tv_1));
            resid = R.mipmap.item_list_bt_2;
        }

        textView.setBackgroundResource(resid);
    }
}
