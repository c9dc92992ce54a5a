/*
 * Loads each image URL string into the main image view of an item_subscribe_image row through
 * GlideUtils, with no other per-row state.
 */
package com.midevia.guard.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevia.guard.R;
import com.midevia.guard.util.GlideUtils;

public class SubscribeImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SubscribeImageAdapter() {
        super(R.layout.item_subscribe_image);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {
        GlideUtils.loadImage(getContext(),s,holder.getView(R.id.iv_main));
    }
}
