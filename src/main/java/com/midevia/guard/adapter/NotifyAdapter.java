/*
 * Binds notification items to rows of the item_notify layout in a BaseQuickAdapter list, which
 * calls convert once per visible row and reuses row views. Each row shows content, time and a
 * new-marker, plus sender name, avatar, role and badge when sender details exist, and an amount
 * only for order notifications.
 */
package com.midevia.guard.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevia.guard.R;
import com.midevia.guard.bean.NotifyItemBean;
import com.midevia.guard.util.GlideUtils;

public class NotifyAdapter extends BaseQuickAdapter<NotifyItemBean, BaseViewHolder> {
    public NotifyAdapter() {
        super(R.layout.item_notify);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NotifyItemBean notifyItemBean) {
        holder.setText(R.id.tv_title,notifyItemBean.getContent());
        // The badge starts hidden on every bind so a recycled row does not keep it; it is shown
        // again below only when the sender's expert info has auth status 1.
        holder.setGone(R.id.iv_vip,true);
        // An isNew of 1 shows the marker; any other value makes it invisible while keeping its
        // space in the layout.
        holder.setVisible(R.id.view_new,notifyItemBean.getIsNew() == 1);
        if(notifyItemBean.getUserDetailsDto() != null){
            holder.setText(R.id.tv_name,notifyItemBean.getUserDetailsDto().getRealName());
            GlideUtils.loadCircleImage(getContext(),notifyItemBean.getUserDetailsDto().getPicUrl(),holder.getView(R.id.iv_head));
            if(notifyItemBean.getUserDetailsDto().getProfessorExtensionDto() != null){
                holder.setText(R.id.tv_role,notifyItemBean.getUserDetailsDto().getProfessorExtensionDto().getRoleDesc());
                holder.setGone(R.id.iv_vip,!(notifyItemBean.getUserDetailsDto().getProfessorExtensionDto().getPlatformAuthStatus() == 1));
            }
        }
        holder.setText(R.id.tv_time,notifyItemBean.getTime());
        // Only "order" notifications show an amount; other rows clear the one a recycled row
        // kept. StringUtils.equals accepts a null type and then returns false.
        if(StringUtils.equals("order",notifyItemBean.getNotifyType())){
            holder.setText(R.id.tv_money,"¥"+notifyItemBean.getOrderAmount());
        }else{
            holder.setText(R.id.tv_money,"");
        }
    }
}
