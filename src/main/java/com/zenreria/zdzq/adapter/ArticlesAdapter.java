/*
 * Binds each Articles entry into one row of item_list_articles, loading its image into icon_1 with
 * Glide and showing its title.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.learning.app.resources.R;
import com.zenreria.zdzq.entity.Articles;

public class ArticlesAdapter extends BaseQuickAdapter<Articles, BaseViewHolder> {

    public ArticlesAdapter() {
        super(R.layout.item_list_articles);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Articles article) {
        ImageView imageView = holder.getView(R.id.icon_1);
        Glide.with(imageView).load(article.image).into(imageView);
        // The title is trimmed of leading and trailing whitespace before display.
        holder.setText(androidx.media.R.id.title,article.title.trim());
    }
}
