/*
 * Lists article search results in item_article rows, each with the article title and an image
 * loaded from its picture URL.
 */
package com.midevia.guard.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevia.guard.R;
import com.midevia.guard.bean.HomeSearchArticleBean;
import com.midevia.guard.util.GlideUtils;

public class HomeSearchArticleAdapter extends BaseQuickAdapter<HomeSearchArticleBean, BaseViewHolder> {
    public HomeSearchArticleAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeSearchArticleBean bean) {
        holder.setText(R.id.tv_title,bean.getTitle());
        // Glide loads the image asynchronously, so the title shows before the picture does.
        GlideUtils.loadImage(getContext(),bean.getPicUrl(),holder.getView(R.id.iv_image));
    }
}
