package com.midevia.guard.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevia.guard.R;
import com.midevia.guard.bean.HomeServiceDoctorBean;
import com.midevia.guard.util.GlideUtils;

public class HomeServiceDoctorAdapter extends BaseQuickAdapter<HomeServiceDoctorBean, BaseViewHolder> {
    public HomeServiceDoctorAdapter() {
        super(R.layout.item_home_service_doctor);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeServiceDoctorBean bean) {
        GlideUtils.loadCircleImage(getContext(),bean.getPicUrl(),holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name,bean.getRealName());
        holder.setText(R.id.tv_type,bean.getRoleName());
        // Count and total are two views that read as one, e.g. "3" next to "/10" shows 3/10; ""
        // selects the text overload.
        holder.setText(R.id.tv_progress,bean.getNum()+"");
        holder.setText(R.id.tv_total,"/"+bean.getAllNum());
    }
}
