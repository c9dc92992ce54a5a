/*
 * Fills doctor list rows from DoctorBean: a round avatar, a badge shown only for
 * platform-authenticated doctors, name, role, introduction, price, distance, rating and service
 * count. Each question tag becomes a small grey rounded TextView, built in code and added to an
 * InputViewGroup.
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
import com.midevia.guard.bean.DoctorBean;
import com.midevia.guard.util.GlideUtils;
import com.midevia.guard.wiget.InputViewGroup;

public class DoctorAdapter extends BaseQuickAdapter<DoctorBean, BaseViewHolder> {

    public DoctorAdapter() {
        super(R.layout.item_doctor);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DoctorBean bean) {
        GlideUtils.loadCircleImage(getContext(), bean.getPicUrl(), holder.getView(R.id.iv_head));
        holder.setGone(R.id.iv_vip, !bean.isPlatformAuthStatus());
        holder.setText(R.id.tv_name, bean.getRealName());
        holder.setText(R.id.tv_type, bean.getRoleDesc());
        holder.setText(R.id.tv_tip, bean.getIntroduce());
        InputViewGroup ivg = holder.getView(R.id.ivg_label);
        // The holder is reused, so tags from the previous bean are cleared before this bean's tags
        // are added.
        ivg.removeAllViews();
        if (bean.getQuestionTagDtoList() != null) {
            for (DoctorBean.QuestionTagDtoListBean item : bean.getQuestionTagDtoList()) {
                TextView textView = new TextView(getContext());
                textView.setText(item.getName());
                textView.setBackground(getContext().getDrawable(R.drawable.ra_2));
                // The tint colors the ra_2 background shape light grey, and the text uses a darker
                // grey.
                textView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#eeeeee")));
                textView.setPadding(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5), 0);
                textView.setTextColor(Color.parseColor("#AAAAAA"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                // Each tag keeps its text size and has a 5dp gap on its right, so neighbouring
                // tags do not touch.
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = SizeUtils.dp2px(5);
                ivg.addView(textView,layoutParams);
            }
        }
        ivg.invalidate();

        // Appending "" makes text, so the number is shown as written and never read as a string
        // resource id by setText.
        holder.setText(R.id.tv_money, bean.getPrice() + "");
        holder.setText(R.id.tv_distance, bean.getDistance() + "km");
        holder.setText(R.id.tv_rate, bean.getFavourableRate());
        holder.setText(R.id.tv_count, bean.getServiceNum() + "");
    }
}
