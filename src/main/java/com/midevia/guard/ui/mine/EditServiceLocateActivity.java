/*
 * Lets the user add a new service address or edit an existing one, then saves or deletes it
 * through the presenter. init fills the form from a serialized bean passed as the "data" extra, or
 * starts a blank bean for a new address, and every later step reads and writes that one bean. The
 * location row opens MapActivity, and a returned place fills in the bean's address, region and
 * coordinates. Text changes and the map result both rerun checkSaveEnable, which gates the save
 * button; save copies the form into the bean for an update, and both presenter callbacks close the
 * screen with result code 2.
 */
package com.midevia.guard.ui.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.midevia.guard.R;
import com.midevia.guard.base.BaseMvpActivity;
import com.midevia.guard.bean.ServiceLocateBean;
import com.midevia.guard.contract.EditServiceLocationContract;
import com.midevia.guard.databinding.ActivityEditServiceLocateBinding;
import com.midevia.guard.inter.ConfirmListener;
import com.midevia.guard.presenter.EditServiceLocationPresenter;
import com.midevia.guard.ui.map.MapActivity;
import com.midevia.guard.util.MyToastUtils;
import com.midevia.guard.wiget.dialog.ConfirmDialog;

public class EditServiceLocateActivity extends BaseMvpActivity<ActivityEditServiceLocateBinding, EditServiceLocationPresenter>
        implements View.OnClickListener, EditServiceLocationContract.View {

    /**
     * The address being edited; it is set in every branch of init, and both the map result and
     * save write into it, so its id and coordinates carry through to the update or delete.
     */
    ServiceLocateBean serviceLocateBean;
    PoiItemV2 poiItemV2;

    @Override
    public ActivityEditServiceLocateBinding getViewBinding() {
        return ActivityEditServiceLocateBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        mPresenter = new EditServiceLocationPresenter();
        mPresenter.attachView(this);
        if (getIntent().getExtras() != null) {
            serviceLocateBean = (ServiceLocateBean) getIntent().getExtras().getSerializable("data");
        }
        // No "data" extra means new-address mode; the blank bean starts with gender 1 to match the
        // checked man button.
        if (serviceLocateBean == null) {
            setTitle("新增地址");
            mBinding.rbMan.setChecked(true);
            serviceLocateBean = new ServiceLocateBean();
            serviceLocateBean.setGender(1);
        } else {
            setTitle("编辑地址");
            mBinding.etName.setText(serviceLocateBean.getContact());
            if (serviceLocateBean.getGender() == 1) {
                mBinding.rbMan.setChecked(true);
            } else {
                mBinding.rbWomen.setChecked(true);
            }
            mBinding.etPhone.setText(serviceLocateBean.getPhone());
            mBinding.tvLocate.setText(serviceLocateBean.getAddress());
            mBinding.etLocateDetail.setText(serviceLocateBean.getAddressExpand());
            // Enabled directly because the text watchers are not attached yet, so the setText
            // calls above run no check.
            mBinding.tvSave.setEnabled(true);
        }
        // Registering the watchers after the prefill keeps the setText calls from running
        // checkSaveEnable.
        initListener();
    }

    private void initListener() {
        mBinding.llLocate.setOnClickListener(this);
        mBinding.tvSave.setOnClickListener(this);
        mBinding.etName.addTextChangedListener(textWatcher);
        mBinding.etPhone.addTextChangedListener(textWatcher);
        mBinding.etLocateDetail.addTextChangedListener(textWatcher);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            checkSaveEnable();
        }
    };

    /**
     * Save is enabled only when the name has at least 2 characters, the phone is exactly 11
     * characters starting with "1" (for example "13800000000" passes and "2380000000" fails), the
     * detail is non-empty and the bean has a latitude.
     */
    private void checkSaveEnable() {
        if (mBinding.etName.getText().toString().length() < 2) {
            mBinding.tvSave.setEnabled(false);
            return;
        }
        if (mBinding.etPhone.getText().toString().length() != 11 || !mBinding.etPhone.getText().toString().startsWith("1")) {
            mBinding.tvSave.setEnabled(false);
            return;
        }
        if (StringUtils.isEmpty(mBinding.etLocateDetail.getText().toString())) {
            mBinding.tvSave.setEnabled(false);
            return;
        }
        // The latitude only comes from the stored record or a map pick, so typing alone can never
        // enable save for a new address.
        if (serviceLocateBean != null && !StringUtils.isEmpty(serviceLocateBean.getLatitude())) {
            mBinding.tvSave.setEnabled(true);
        } else {
            mBinding.tvSave.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_locate:
                Intent intent = new Intent(this, MapActivity.class);
                // With saved coordinates the map receives them plus the city name and code; a new
                // address opens the map with no extras.
                if (!StringUtils.isEmpty(serviceLocateBean.getLatitude())) {
                    intent.putExtra("latitude", serviceLocateBean.getLatitude());
                    intent.putExtra("longitude", serviceLocateBean.getLongitude());
                    intent.putExtra("CITY_NAME", serviceLocateBean.getCityName());
                    intent.putExtra("CITY_CODE", serviceLocateBean.getCityCode());
                }
                mResultLauncher.launch(intent);
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is treated as a returned place; any other code leaves the bean and
        // label unchanged.
        if (resultCode == 2) {
            String poi = data.getStringExtra("poi");
            if (!StringUtils.isEmpty(poi)) {
                poiItemV2 = GsonUtils.fromJson(poi, PoiItemV2.class);
                if (poiItemV2 != null) {
                    serviceLocateBean.setAddress(poiItemV2.getTitle());
                    serviceLocateBean.setAreaName(poiItemV2.getAdName());
                    serviceLocateBean.setCityName(poiItemV2.getCityName());
                    serviceLocateBean.setCityCode(poiItemV2.getCityCode());
                    serviceLocateBean.setProvinceName(poiItemV2.getProvinceName());
                    LatLonPoint latLonPoint = poiItemV2.getLatLonPoint();
                    // Coordinates are stored as strings; a non-empty latitude string is what
                    // checkSaveEnable and onClick test for.
                    serviceLocateBean.setLatitude(String.valueOf(latLonPoint.getLatitude()));
                    serviceLocateBean.setLongitude(String.valueOf(latLonPoint.getLongitude()));
                }
                mBinding.tvLocate.setText(poiItemV2.getTitle());
                // Rerun because the coordinate condition may have just become true.
                checkSaveEnable();
            }
        }
    }

    @Override
    protected void clickRightText() {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setContent("是否确定删除该服务地址？");
        dialog.setConfirmListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                // Deletes by the bean's id, sent as a string; the outcome arrives in
                // deleteCallBack.
                mPresenter.deleteServiceLocation(String.valueOf(serviceLocateBean.getId()));
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getSupportFragmentManager(), "delete");
    }

    /**
     * Reads the form at click time; gender is 1 when the man button is checked and 0 otherwise,
     * and the same update call serves new and existing addresses.
     */
    private void save() {
        serviceLocateBean.setContact(mBinding.etName.getText().toString());
        serviceLocateBean.setGender(mBinding.rbMan.isChecked() ? 1 : 0);
        serviceLocateBean.setPhone(mBinding.etPhone.getText().toString());
        serviceLocateBean.setAddressExpand(mBinding.etLocateDetail.getText().toString());
        mPresenter.updateServiceLocation(serviceLocateBean);
    }

    @Override
    public void updateCallBack() {
        MyToastUtils.showToast("保存成功！");
        // Both successful save and delete return result code 2 before closing.
        setResult(2);
        finish();
    }

    @Override
    public void deleteCallBack() {
        setResult(2);
        finish();
    }
}
