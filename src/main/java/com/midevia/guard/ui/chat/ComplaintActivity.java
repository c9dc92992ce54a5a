package com.midevia.guard.ui.chat;

import com.blankj.utilcode.util.StringUtils;
import com.midevia.guard.base.BaseActivity;
import com.midevia.guard.databinding.ActivityComplaintBinding;
import com.midevia.guard.inter.ConfirmListener;
import com.midevia.guard.util.MyToastUtils;
import com.midevia.guard.wiget.dialog.TipDialog;

/**
 * Complaint form screen. The title bar's right "确定" (confirm) text checks that the complaint field
 * is not empty; if it is empty a toast asks for a reason, otherwise a tip dialog says the report
 * was submitted, and confirming that dialog closes the screen.
 */
public class ComplaintActivity extends BaseActivity<ActivityComplaintBinding> {
    @Override
    public ActivityComplaintBinding getViewBinding() {
        return ActivityComplaintBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        setTitle("投诉举报");
        setRightText("确定");
    }

    @Override
    protected void clickRightText() {
        // StringUtils.isEmpty only rejects an empty string, so text made only of spaces passes the
        // check.
        if (StringUtils.isEmpty(mBinding.etComplaint.getText().toString()))
            MyToastUtils.showToast("请输入举报理由");
        else {
            TipDialog dialog = new TipDialog();
            dialog.setContent("您的举报已提交，工作人员会尽快处理");
            dialog.setConfirmListener(new ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Only the dialog's confirm action closes the activity; cancelling leaves the
                    // user on the form.
                    finish();
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show(getSupportFragmentManager(), "tip");
        }
    }


}
