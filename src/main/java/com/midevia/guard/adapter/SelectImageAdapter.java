/*
 * Shows image URLs in item_select_image rows. An empty entry acts as an add slot that shows a
 * fixed picture and no close button; other entries load their URL and show the close button only
 * while editing is on.
 */
package com.midevia.guard.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevia.guard.R;
import com.midevia.guard.util.GlideUtils;

public class SelectImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    boolean isEdit = true;
    public SelectImageAdapter() {
        super(R.layout.item_select_image);
    }

    /**
     * The flag is read only during binding, so rows show the change after the adapter rebinds
     * them.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String url) {
        holder.setGone(R.id.iv_close,StringUtils.isEmpty(url) || !isEdit);
        if(StringUtils.isEmpty(url)){
            GlideUtils.loadImage(getContext(),R.mipmap.select_iamge_3,holder.getView(R.id.iv_main));
        }else{
            GlideUtils.loadImage(getContext(),url,holder.getView(R.id.iv_main));
        }
    }
}
