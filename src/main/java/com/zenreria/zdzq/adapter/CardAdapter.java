/*
 * Fills each row of item_list_card with the picture found at the card's path, loaded by Glide into
 * the img view.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.utils.ImageTransforms;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.learning.app.resources.R;
import com.zenreria.zdzq.entity.Card;

public class CardAdapter extends BaseQuickAdapter<Card, BaseViewHolder> {

    public CardAdapter() {
        super(R.layout.item_list_card);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Card card) {
        ImageView imageView = holder.findView(R.id.img);
        // The options returned by ImageTransforms.create() are applied to the request before it
        // loads into the view.
        Glide.with(imageView).load(card.path).apply(ImageTransforms.create()).into(imageView);
    }
}
