/*
 * Binds recommended doctors into item_home_doctor rows, showing each bean's real name, its role
 * description and its avatar. The avatar is loaded through GlideUtils.loadCircleImage with the
 * adapter's context.
 */
package com.midevia.guard.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevia.guard.R;
import com.midevia.guard.bean.HomeRecommendBean;
import com.midevia.guard.util.GlideUtils;

public class HomeRecommendAdapter extends BaseQuickAdapter<HomeRecommendBean, BaseViewHolder> {
    public HomeRecommendAdapter() {
        super(R.layout.item_home_doctor);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeRecommendBean bean) {
        holder.setText(R.id.tv_name,bean.getRealName());
        holder.setText(R.id.tv_type,bean.getRoleDesc());
        GlideUtils.loadCircleImage(getContext(),bean.getPicUrl(),holder.getView(R.id.iv_head));
    }
}
