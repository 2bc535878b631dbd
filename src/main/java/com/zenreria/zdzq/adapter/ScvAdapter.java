/*
 * Binds each Videos entry into item_list_sc_v by loading only its image into img with Glide; no
 * text is set.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.learning.app.resources.R;
import com.zenreria.zdzq.entity.Videos;

public class ScvAdapter extends BaseQuickAdapter<Videos, BaseViewHolder> {

    public ScvAdapter() {
        super(R.layout.item_list_sc_v);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Videos video) {
        ImageView imageView = holder.findView(R.id.img);
        Glide.with(imageView).load(video.img).into(imageView);
    }
}
