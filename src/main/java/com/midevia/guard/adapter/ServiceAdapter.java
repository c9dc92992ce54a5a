/*
 * Binds service entries to item_service rows with avatar, name, type, status text, service time
 * and check-in text. Status 1 or 2 shows the red marker and the highlight status color; other
 * statuses hide the marker and use the muted color.
 */
package com.midevia.guard.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevia.guard.R;
import com.midevia.guard.bean.ServiceBean;
import com.midevia.guard.util.GlideUtils;

public class ServiceAdapter extends BaseQuickAdapter<ServiceBean, BaseViewHolder> {
    public ServiceAdapter(){
        super(R.layout.item_service);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ServiceBean serviceBean) {
        GlideUtils.loadCircleImage(getContext(),serviceBean.getHeadUrl(),baseViewHolder.getView(R.id.iv_head));
        baseViewHolder.setText(R.id.tv_name,serviceBean.getName());
        baseViewHolder.setText(R.id.tv_type,serviceBean.getTypeName());
        baseViewHolder.setGone(R.id.tv_red,!(serviceBean.getStatus() == 1 || serviceBean.getStatus() == 2));
        TextView tvStatus = baseViewHolder.getView(R.id.tv_status);
        if(serviceBean.getStatus() == 1 || serviceBean.getStatus() == 2){
            tvStatus.setTextColor(Color.parseColor("#FF6600"));
        }else{
            tvStatus.setTextColor(Color.parseColor("#AAAAAA"));
        }
        baseViewHolder.setText(R.id.tv_status,serviceBean.getStatusForListName());
        baseViewHolder.setText(R.id.tv_time,serviceBean.getServiceTime());
        baseViewHolder.setText(R.id.tv_check_in,serviceBean.getStatusName());
        // The check-in text is hidden when statusFlag is 0 and shown for any other value.
        baseViewHolder.setGone(R.id.tv_check_in,serviceBean.getStatusFlag() == 0);
        // The badge appears only when platform auth status equals 1.
        baseViewHolder.setGone(R.id.iv_vip,!(serviceBean.getPlatformAuthStatus() == 1));
    }
}
