/*
 * Renders doctor search results into the same item_doctor layout that the doctor list uses, taking
 * data from HomeSearchDoctorBean. The row shows a round avatar, a badge only for
 * platform-authenticated doctors, name, role, introduction, price, distance, rating and service
 * count. Each entry from getTags becomes a grey rounded label added to an InputViewGroup.
 */
package com.midevia.guard.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevia.guard.R;
import com.midevia.guard.bean.HomeSearchDoctorBean;
import com.midevia.guard.util.GlideUtils;
import com.midevia.guard.wiget.InputViewGroup;

public class HomeSearchDoctorAdapter extends BaseQuickAdapter<HomeSearchDoctorBean, BaseViewHolder> {
    public HomeSearchDoctorAdapter() {
        super(R.layout.item_doctor);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeSearchDoctorBean bean) {
        GlideUtils.loadCircleImage(getContext(), bean.getPicUrl(), holder.getView(R.id.iv_head));
        holder.setGone(R.id.iv_vip, !bean.isPlatformAuthStatus());
        holder.setText(R.id.tv_name, bean.getRealName());
        holder.setText(R.id.tv_type, bean.getRoleDesc());
        holder.setText(R.id.tv_tip, bean.getIntroduce());
        InputViewGroup ivg = holder.getView(R.id.ivg_label);
        // Recycled rows still hold the previous result's labels, so they are removed before the
        // new tags are added.
        ivg.removeAllViews();
        // A null tag list leaves the group empty, and the row still binds.
        if (bean.getTags() != null) {
            for (HomeSearchDoctorBean.TagsBean item : bean.getTags()) {
                TextView textView = new TextView(getContext());
                textView.setText(item.getName());
                textView.setBackground(getContext().getDrawable(R.drawable.ra_2));
                textView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#eeeeee")));
                textView.setPadding(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5), 0);
                textView.setTextColor(Color.parseColor("#AAAAAA"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                // Labels wrap their text and are spaced 5dp apart on the right. Their placement is
                // left to InputViewGroup.
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = SizeUtils.dp2px(5);
                ivg.addView(textView, layoutParams);
            }
        }
        ivg.invalidate();
        // Concatenating "" turns these values into text, so setText shows them as written and
        // never treats them as resource ids.
        holder.setText(R.id.tv_money, bean.getPrice() + "");
        holder.setText(R.id.tv_distance, bean.getDistance() + "km");
        holder.setText(R.id.tv_rate, bean.getFavourableRate());
        holder.setText(R.id.tv_count, bean.getServiceNum() + "");
    }
}
