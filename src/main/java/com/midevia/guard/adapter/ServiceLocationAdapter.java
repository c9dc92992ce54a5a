/*
 * Lists service addresses in item_service_location rows with city plus address, address detail,
 * and contact with phone, optionally adding a radio button that marks the chosen address.
 */
package com.midevia.guard.adapter;

import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevia.guard.R;
import com.midevia.guard.bean.ServiceLocateBean;

public class ServiceLocationAdapter extends BaseQuickAdapter<ServiceLocateBean, BaseViewHolder> {
    /**
     * When false, every row hides its radio button; the caller sets it before the rows are bound.
     */
    boolean isSelect = false;

    private ServiceLocateBean selectBean;

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setServiceLocateBean(ServiceLocateBean serviceLocateBean){
        this.selectBean = serviceLocateBean;
    }

    public ServiceLocationAdapter() {
        super(R.layout.item_service_location);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ServiceLocateBean locationServiceBean) {
        baseViewHolder.setText(R.id.tv_locate,locationServiceBean.getCityName()+locationServiceBean.getAddress());
        baseViewHolder.setText(R.id.tv_street,locationServiceBean.getAddressExpand());
        baseViewHolder.setText(R.id.tv_person,locationServiceBean.getContact()+" "+locationServiceBean.getPhone());
        baseViewHolder.setGone(R.id.rb_select,!isSelect);
        RadioButton radioButton = baseViewHolder.getView(R.id.rb_select);
        // The check follows id equality with the chosen address; with no chosen address, the
        // radio's checked state is left as it was.
        if(selectBean != null){
            radioButton.setChecked(locationServiceBean.getId().equals(selectBean.getId()));
        }
    }
}
