/*
 * Binds order details to rows of the item_order layout, reading status and source to decide which
 * action label, countdown, badge and service count a row shows. Status 1 gets a highlighted status
 * text, an action label and a countdown to the order's invalid time; statuses 12 and 14 get an
 * action label unless source is 1.
 */
package com.midevia.guard.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevia.guard.R;
import com.midevia.guard.bean.OrderDetailBean;
import com.midevia.guard.util.GlideUtils;

public class OrderAdapter extends BaseQuickAdapter<OrderDetailBean, BaseViewHolder> {
    public OrderAdapter() {
        super(R.layout.item_order);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, OrderDetailBean bean) {
        OrderDetailBean.UserDetailsDtoBean dto = bean.getUserDetailsDto();
        // Hidden first because rows are recycled. Only a verified expert shows the badge.
        holder.setGone(R.id.iv_vip,true);
        if(dto != null){
            GlideUtils.loadCircleImage(getContext(),bean.getUserDetailsDto().getPicUrl(),holder.getView(R.id.iv_head));
            holder.setText(R.id.tv_name,bean.getUserDetailsDto().getRealName());
            if(bean.getUserDetailsDto().getProfessorExtensionDto() != null){
                holder.setGone(R.id.iv_vip,!(bean.getUserDetailsDto().getProfessorExtensionDto().getPlatformAuthStatus() == 1));
            }
        }
        holder.setText(R.id.tv_role,bean.getProfessorRoleDesc());
        holder.setText(R.id.tv_status,bean.getStatusName());
        // The action view is shown only for status 1, 12 or 14; the branches below can hide it
        // again when source is 1.
        holder.setGone(R.id.tv_action,!(bean.getStatus() == 1 || bean.getStatus() == 12 || bean.getStatus() == 14));
        TextView tvStatus = holder.getView(R.id.tv_status);
        // The status color is reset to the muted default on each bind, and only status 1 switches
        // it to the highlight color.
        tvStatus.setTextColor(Color.parseColor("#AAAAAA"));
        if(bean.getStatus() == 1){
            holder.setText(R.id.tv_action,"去支付");
            tvStatus.setTextColor(Color.parseColor("#FF6600"));
            // The countdown is the deadline minus now, formatted with the mm:ss pattern; if the
            // deadline string does not parse or is already past, the countdown text is not set.
            long millis = TimeUtils.string2Millis(bean.getInvalidTime(),"yyyy-MM-dd HH:mm:ss");
            long now = System.currentTimeMillis();
            if(millis > now){
                holder.setText(R.id.tv_time_down,TimeUtils.millis2String(millis - now,"mm:ss"));
            }
        }else if(bean.getStatus() == 12){
            if(bean.getSource() != 1){
                holder.setText(R.id.tv_action,"去评价");
            }else{
                holder.setGone(R.id.tv_action,true);
            }
        }else if(bean.getStatus() == 14){
            if(bean.getSource() != 1){
                holder.setText(R.id.tv_action,"查看评价");
            }else{
                holder.setGone(R.id.tv_action,true);
            }
        }
        holder.setGone(R.id.ll_count_down,!(bean.getStatus() == 1));
        holder.setText(R.id.tv_money,bean.getAmount());
        holder.setText(R.id.tv_time,bean.getOrderTime());
        // The service count is hidden for source 1; its text comes from the work detail count, so
        // a count of 3 becomes 共3次服务.
        holder.setGone(R.id.tv_service_count,bean.getSource() == 1);
        if(bean.getProfessionWorkDetailDto() != null){
            holder.setText(R.id.tv_service_count,"共"+bean.getProfessionWorkDetailDto().getCount()+"次服务");
        }
    }
}
