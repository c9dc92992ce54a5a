/*
 * Binds order action items to item_order_detail_action rows, showing each action's name and a
 * group line joined from group number and count, so 3 groups of 10 read 3组*10.
 */
package com.midevia.guard.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevia.guard.R;
import com.midevia.guard.bean.OrderActionBean;

public class OrderDetailActionAdapter extends BaseQuickAdapter<OrderActionBean, BaseViewHolder> {
    public OrderDetailActionAdapter() {
        super(R.layout.item_order_detail_action);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OrderActionBean action) {
        holder.setText(R.id.tv_name,action.getActionName());
        holder.setText(R.id.tv_group,action.getGroupNum()+"组*"+action.getNum());
    }
}
