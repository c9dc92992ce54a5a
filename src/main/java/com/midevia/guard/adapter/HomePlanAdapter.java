/*
 * Shows plan items in item_home_plan rows as a picture with rounded corners, above the plan's
 * action name.
 */
package com.midevia.guard.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevia.guard.R;
import com.midevia.guard.bean.PlanBean;
import com.midevia.guard.util.GlideUtils;

public class HomePlanAdapter extends BaseQuickAdapter<PlanBean, BaseViewHolder> {
    public HomePlanAdapter() {
        super(R.layout.item_home_plan);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PlanBean bean) {
        // The 8dp corner radius is converted to pixels, so the rounding looks the same at every
        // screen density.
        GlideUtils.loadRoundCircleImage(getContext(), bean.getImgUrl(), holder.getView(R.id.iv_pic),SizeUtils.dp2px(8));
        holder.setText(R.id.tv_name,bean.getActionName());
    }
}
