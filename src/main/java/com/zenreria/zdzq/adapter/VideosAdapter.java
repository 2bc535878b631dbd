/*
 * Binds Videos entries into item_list_videos rows, with a Glide-loaded image in icon_1, the title
 * in the title view and the type field in tv_hint.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.learning.app.resources.R;
import com.zenreria.zdzq.entity.Videos;

public class VideosAdapter extends BaseQuickAdapter<Videos, BaseViewHolder> {

    public VideosAdapter() {
        super(R.layout.item_list_videos);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Videos video) {
        ImageView imageView = holder.getView(R.id.icon_1);
        Glide.with(imageView).load(video.img).into(imageView);
        holder.setText(androidx.media.R.id.title,video.title);
        // This reads type, while CourseAdapter labels its rows with type1.
        holder.setText(R.id.tv_hint,video.type);
    }
}
