/*
 * Shows a grid of icon drawables, each loaded with Glide, and labels the first five by list
 * position with a compass region name.
 */
package com.zenreria.zdzq.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.learning.app.resources.R;

public class Tab2icAdapter extends BaseQuickAdapter<Drawable, BaseViewHolder> {

    public Tab2icAdapter() {
        super(R.layout.item_list_ic2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Drawable icon) {
        int index = getItemPosition(icon);
        ImageView imageView = holder.findView(R.id.ic);
        Glide.with(imageView).load(icon).into(imageView);
        String value = "";
        // Positions 0 to 4 map to east, south, central, west and north; a higher position returns
        // before setText, so it gets the icon but no label set.
        switch (index){
            case 0:value = "东部";break;
            case 1:value = "南部";break;
            case 2:value = "中部";break;
            case 3:value = "西部";break;
            case 4:value = "北部";break;
            default:return;
        }
        holder.setText(R.id.tv,value);
    }
}
