/*
 * Fills each item_list_ic row by loading the given Drawable into the ic view through Glide, with
 * no text or position logic.
 */
package com.zenreria.zdzq.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.learning.app.resources.R;

public class TabicAdapter extends BaseQuickAdapter<Drawable, BaseViewHolder> {

    public TabicAdapter() {
        super(R.layout.item_list_ic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Drawable icon) {
        ImageView imageView = holder.findView(R.id.ic);
        Glide.with(imageView).load(icon).into(imageView);
    }
}
