/*
 * Gates the camera screen behind the agreement check box. The box is checked again on each tap of
 * start, so unchecking it later blocks the next start.
 */
package com.midevia.guard.ui.camera;

import android.content.Intent;
import android.view.View;

import com.midevia.guard.base.BaseActivity;
import com.midevia.guard.databinding.ActivityTakePhotoProtocolBinding;
import com.midevia.guard.util.MyToastUtils;

/**
 * The photo assessment's shooting notes: the start button opens the camera once the agreement
 * box is checked.
 */
public class TakePhotoProtocolActivity extends BaseActivity<ActivityTakePhotoProtocolBinding> {
    @Override
    public ActivityTakePhotoProtocolBinding getViewBinding() {
        return ActivityTakePhotoProtocolBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        setTitle("拍照评估");
        mBinding.tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mBinding.cbConfirm.isChecked()) {
                    MyToastUtils.showToast("请先阅读并同意拍摄须知");
                    return;
                }
                // Started with startActivity, so no result from the camera screen comes back here.
                startActivity(new Intent(TakePhotoProtocolActivity.this, CameraActivity.class));
            }
        });
    }
}
