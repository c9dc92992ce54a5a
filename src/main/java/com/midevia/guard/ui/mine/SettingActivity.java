/*
 * Settings screen whose rows all go through the one onClick method, which switches on the id of
 * the clicked view. Navigation rows start other screens directly. Clearing the cache, cancelling
 * the account and logging out first ask the user in one shared ConfirmDialog. Account cancellation
 * goes through the presenter, which reports back through logoutCallback, while logging out is done
 * inside the dialog listener. The cache size in tvCache is read from GlideCatchUtil at start and
 * again after a clear.
 */
package com.midevia.guard.ui.mine;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.midevia.guard.R;
import com.midevia.guard.base.BaseMvpActivity;
import com.midevia.guard.contract.SettingContract;
import com.midevia.guard.databinding.ActivitySettingBinding;
import com.midevia.guard.inter.ConfirmListener;
import com.midevia.guard.presenter.SettingPresenter;
import com.midevia.guard.ui.login.activity.LoginActivity;
import com.midevia.guard.util.GlideCatchUtil;
import com.midevia.guard.util.MyToastUtils;
import com.midevia.guard.web.CommonHtmlActivity;
import com.midevia.guard.wiget.dialog.ConfirmDialog;

public class SettingActivity extends BaseMvpActivity<ActivitySettingBinding, SettingPresenter> implements View.OnClickListener, SettingContract.View {
    /**
     * Created on first use and reused by all three confirm actions. Each use replaces the dialog's
     * content and listener before showing it, so only the listener set last runs.
     */
    ConfirmDialog confirmDialog;
    @Override
    public ActivitySettingBinding getViewBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        setTitle("设置");

        mBinding.tvCache.setText(GlideCatchUtil.getInstance().getCacheSize());
        initListener();

        // The presenter is used only from a confirm callback, and that callback can only run after
        // init has finished.
        mPresenter = new SettingPresenter();
        mPresenter.attachView(this);
    }

    private void initListener(){
        mBinding.llClearCache.setOnClickListener(this);
        mBinding.llEditBind.setOnClickListener(this);
        mBinding.llPrivacy.setOnClickListener(this);
        mBinding.llAgreement.setOnClickListener(this);
        mBinding.llAboutUs.setOnClickListener(this);
        mBinding.tvLogOut.setOnClickListener(this);
        mBinding.llLogOff.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_clear_cache:
                if (null == confirmDialog){
                    confirmDialog = new ConfirmDialog();
                }
                confirmDialog.setContent("确定清除缓存嘛？");
                confirmDialog.setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The cache is cleared before the size is read again, so the label is
                        // refreshed after the clear.
                        GlideCatchUtil.getInstance().cleanCatchDisk();
                        mBinding.tvCache.setText(GlideCatchUtil.getInstance().getCacheSize());
                        MyToastUtils.showToast("缓存已清理");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                confirmDialog.show(getSupportFragmentManager(), "confirm");
                break;
            case R.id.ll_edit_bind:
                // Changing the bound phone opens EditPhoneActivity and expects no result back.
                Intent intent = new Intent(this, EditPhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_about_us:
                Intent intent1 = new Intent(this, AboutUsActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_log_off:
                if (null == confirmDialog){
                    confirmDialog = new ConfirmDialog();
                }
                confirmDialog.setContent("确定注销账号？");
                confirmDialog.setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Account cancellation is handed to the presenter. The user stays on this
                        // screen, and logoutCallback follows with a toast.
                        mPresenter.logout();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                confirmDialog.show(getSupportFragmentManager(), "confirm");
                break;
            case R.id.ll_privacy:
                // The privacy and service-agreement rows open the same web screen, with
                // is_agreement set to true for both. They differ only in the url extra.
                startActivity(new Intent(this, CommonHtmlActivity.class).putExtra("is_agreement", true).putExtra("url", "https://agreements.example/page-h5/protectionClientPrivacyAgreement.html"));
                break;
            case R.id.ll_agreement:
                startActivity(new Intent(this, CommonHtmlActivity.class).putExtra("is_agreement", true).putExtra("url", "https://agreements.example/page-h5/protectionClientServiceAgreement.html"));
                break;
            case R.id.tv_log_out:
                if (null == confirmDialog){
                    confirmDialog = new ConfirmDialog();
                }
                confirmDialog.setContent("是否退出当前账号？");
                confirmDialog.setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Clears the "USER" preferences and logs out of IM with no result
                        // callback. The login screen then starts in place of every open screen.
                        SPUtils.getInstance("USER").clear();
                        V2TIMManager.getInstance().logout(null);

                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                confirmDialog.show(getSupportFragmentManager(), "confirm");
                break;
        }
    }

    @Override
    public void logoutCallback() {
        // Runs when the presenter reports the cancellation request; it only shows a toast and
        // leaves the user on this screen.
        MyToastUtils.showToast("您的注销账号申请已提交，工作人员会在15个工作日内为您处理");
    }
}
