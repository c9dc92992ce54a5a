/*
 * Binds the work timeline entries of a service detail to item_order_detail_time rows, pairing a
 * label chosen by entry type with the entry's creation time.
 */
package com.midevia.guard.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevia.guard.R;
import com.midevia.guard.bean.ServiceDetailBean;

public class OrderDetailTimeAdapter extends BaseQuickAdapter<ServiceDetailBean.WorkMiddleDto, BaseViewHolder> {
    public OrderDetailTimeAdapter() {
        super(R.layout.item_order_detail_time);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ServiceDetailBean.WorkMiddleDto workMiddleDto) {
        int type = workMiddleDto.getType();
        // Types 1 to 5 each pick a fixed label, with 2 and 4 sharing one; any other type sets no
        // label, so the view keeps the text it already held.
        switch (type){
            case 1:
                holder.setText(R.id.tv_name,"签到时间");
                break;
            case 2:
                holder.setText(R.id.tv_name,"确认时间");
                break;
            case 3:
                holder.setText(R.id.tv_name,"签退时间");
                break;
            case 4:
                holder.setText(R.id.tv_name,"确认时间");
                break;
            case 5:
                holder.setText(R.id.tv_name,"记录时间");
                break;
        }
        holder.setText(R.id.tv_group,workMiddleDto.getCreateTime());
    }
}
