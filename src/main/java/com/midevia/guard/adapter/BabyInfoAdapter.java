/*
 * Binds baby profiles into list rows showing the name, height and weight, birthday and a gender
 * icon, plus a radio button used to pick one baby. setSelect decides whether the radio button is
 * shown. setSelectBean names the chosen entry, and each row is checked by comparing ids at bind
 * time.
 */
package com.midevia.guard.adapter;

import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevia.guard.R;
import com.midevia.guard.bean.BabyInfoBean;
import com.midevia.guard.util.GlideUtils;

public class BabyInfoAdapter extends BaseQuickAdapter<BabyInfoBean, BaseViewHolder> {
    boolean isSelect = false;
    private BabyInfoBean selectBean;

    public BabyInfoAdapter() {
        super(R.layout.item_baby_info);

    }

    /**
     * Both setters only store state, so rows already on screen change only when they are bound
     * again.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSelectBean(BabyInfoBean selectBean) {
        this.selectBean = selectBean;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BabyInfoBean bean) {
        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_height_weight, bean.getHeight() + "cm" + "  " + bean.getWeight() + "kg");
        holder.setText(R.id.tv_birth, bean.getBirthday());
        // Sex 0 gives the women icon, and any other value gives the man icon.
        GlideUtils.loadImage(getContext(),
                bean.getSex() == 0 ? R.mipmap.gender_women : R.mipmap.gender_man,
                holder.getView(R.id.iv_gender));
        holder.setGone(R.id.rb_select, !isSelect);
        RadioButton radioButton = holder.getView(R.id.rb_select);
        // With no selected bean, the check state stays as the recycled view last had it.
        if(selectBean!=null){
            radioButton.setChecked(bean.getId() == selectBean.getId());
        }
    }
}
