/*
 * Renders each Videos entry in the school list layout as a Glide-loaded thumbnail with its title
 * underneath.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.learning.app.resources.R;
import com.zenreria.zdzq.entity.Videos;

public class SchoolAdapter extends BaseQuickAdapter<Videos, BaseViewHolder> {

    public SchoolAdapter() {
        super(R.layout.item_list_school);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Videos video) {
        ImageView imageView = holder.findView(R.id.img);
        Glide.with(imageView).load(video.img).into(imageView);
        holder.setText(R.id.tv,video.title);
    }
}
