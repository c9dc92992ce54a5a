/*
 * Binds home-screen article cards with a title, an author and a cover image. The image is sized so
 * that two cards fit side by side, and each keeps its picture's aspect ratio. The image's layout
 * params are rewritten on every bind, before Glide loads the picture into the view.
 */
package com.midevia.guard.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevia.guard.R;
import com.midevia.guard.bean.HomeArticleBean;
import com.midevia.guard.util.GlideUtils;

public class HomeArticleAdapter extends BaseQuickAdapter<HomeArticleBean, BaseViewHolder> {
    public HomeArticleAdapter() {
        super(R.layout.item_home_article);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeArticleBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_author, bean.getPublishName());
        ImageView view = holder.getView(R.id.iv_title);
        // The cast needs the image's parent to be a LinearLayout, or it throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Two columns share the screen width after 34dp of gaps: on a 1080px screen at density 3,
        // (1080 - 102) / 2 = 489px.
        layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(34f)) / 2;
        // Height keeps the image's ratio; multiplying first keeps integer precision, e.g. 489 *
        // 800 / 600 = 652. Without a width it is the layout's own height.
        layoutParams.height = bean.getWidth() > 0 ? layoutParams.width * bean.getHeight() / bean.getWidth() : getContext().getResources().getDimensionPixelSize(R.dimen.dp_120);
        view.setLayoutParams(layoutParams);
        GlideUtils.loadImage(getContext(), bean.getPicUrl(), holder.getView(R.id.iv_title));
    }
}
