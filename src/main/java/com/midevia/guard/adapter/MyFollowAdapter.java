/*
 * Binds the user's followed experts. The nested professor supplies the avatar, name, role,
 * introduction and a verification badge. The bean's own status drives the follow button's style
 * and label.
 */
package com.midevia.guard.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevia.guard.R;
import com.midevia.guard.bean.MyFollowBean;
import com.midevia.guard.util.GlideUtils;

public class MyFollowAdapter extends BaseQuickAdapter<MyFollowBean, BaseViewHolder> {
    public MyFollowAdapter() {
        super(R.layout.item_follow);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyFollowBean bean) {
        MyFollowBean.ProfessorBean item = bean.getProfessor();
        // With no professor, these views keep whatever the recycled row showed before.
        if(item!=null){
            GlideUtils.loadCircleImage(getContext(), item.getPicUrl(), holder.getView(R.id.iv_head));
            holder.setText(R.id.tv_name,item.getRealName());
            holder.setText(R.id.tv_type,item.getRoleDesc());
            holder.setText(R.id.tv_des,item.getPersonalIntroduction());
            // The badge shows only when platformAuthStatus is exactly 1. Any other value hides it.
            holder.setGone(R.id.iv_vip,item.getPlatformAuthStatus()!=1);
        }
        TextView textView = holder.getView(R.id.tv_follow);
        // Status 1 gives the disabled style and "已关注". Any other value gives the enabled "关注"
        // button.
        if (bean.getStatus() == 1) {
            textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_disable));
            textView.setText("已关注");
        } else {
            textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_enable));
            textView.setText("关注");
        }
    }
}
