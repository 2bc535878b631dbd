/*
 * Shows course rows from Videos entries, with a Glide-loaded thumbnail, a category label and a
 * title, and alternates the label background from row to row.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.learning.app.resources.R;
import com.zenreria.zdzq.entity.Videos;

public class CourseAdapter extends BaseQuickAdapter<Videos, BaseViewHolder> {

    public CourseAdapter() {
        super(R.layout.item_list_course);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Videos video) {
        // getItemPosition gives the entry's index in the adapter data, and it is used only to
        // choose the background.
        int index = getItemPosition(video);
        ImageView imageView = holder.findView(R.id.img);
        Glide.with(imageView).load(video.img).into(imageView);
        holder.setText(R.id.tv1,video.type1);
        holder.setText(R.id.tv2,video.title);
        // Even positions get bg_1 and odd ones get bg_2; for example, position 3 gives 3 % 2 = 1,
        // so the label uses bg_2.
        holder.setBackgroundResource(R.id.tv1,index%2==0?R.mipmap.item_list_tv_bg_1:R.mipmap.item_list_tv_bg_2);
    }
}
