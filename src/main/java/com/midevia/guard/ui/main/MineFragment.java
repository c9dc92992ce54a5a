/*
 * Shows the profile tab: the stored nickname and avatar, a pending-payment counter, and shortcuts
 * to orders, settings and other profile screens. Order shortcuts open OrderActivity with a
 * "select" extra from 1 to 4, and "look all" opens it without one. The nickname dialog and the
 * gallery picker both call updateInfo. updateInfo puts only the non-empty field into a JSON body
 * and sends it through the presenter, which calls back editSuccess. Each onResume asks the
 * presenter for the pending-payment count, which arrives in waitPayNumCallBack.
 */
package com.midevia.guard.ui.main;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.midevia.guard.R;
import com.midevia.guard.base.BaseMvpFragment;
import com.midevia.guard.bean.UserInfoBean;
import com.midevia.guard.config.Constant;
import com.midevia.guard.contract.MineContract;
import com.midevia.guard.databinding.FragmentMineBinding;
import com.midevia.guard.inter.DialogListener;
import com.midevia.guard.presenter.MinePresenter;
import com.midevia.guard.ui.mine.BabyInfoActivity;
import com.midevia.guard.ui.mine.MyFollowActivity;
import com.midevia.guard.ui.mine.ServiceLocationActivity;
import com.midevia.guard.ui.mine.SettingActivity;
import com.midevia.guard.ui.order.OrderActivity;
import com.midevia.guard.util.AliOssUtils;
import com.midevia.guard.util.GlideEngine;
import com.midevia.guard.util.GlideUtils;
import com.midevia.guard.util.MyToastUtils;
import com.midevia.guard.wiget.dialog.EditNickNameDialog;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseMvpFragment<FragmentMineBinding, MinePresenter> implements View.OnClickListener, MineContract.View {
    /**
     * Parsed once in initData and not reparsed after a nickname or avatar change.
     */
    UserInfoBean userInfoBean;

    /**
     * Local path of the most recently picked avatar image, set in the picker callback and passed
     * to updateInfo.
     */
    private String headUrl;


    @Override
    public FragmentMineBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentMineBinding.inflate(layoutInflater);
    }


    @Override
    protected void initView() {
        // Created in initView so that onResume and updateInfo have an attached presenter.
        mPresenter = new MinePresenter();
        mPresenter.attachView(this);

        initData();
        initListener();
    }

    private void initData() {
        userInfoBean = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserInfoBean.class);
        mBinding.tvName.setText(userInfoBean.getNickname());
        GlideUtils.loadCircleImage(getActivity(), userInfoBean.getPicUrl(), mBinding.ivHead);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getWaitPayNum();
    }

    private void initListener() {
        mBinding.llBabyInfo.setOnClickListener(this);
        mBinding.llServiceLocate.setOnClickListener(this);
        mBinding.llFollow.setOnClickListener(this);
        mBinding.ivHead.setOnClickListener(this);
        mBinding.ivEdit.setOnClickListener(this);
        mBinding.tvLookAll.setOnClickListener(this);
        mBinding.rlWaitPay.setOnClickListener(this);
        mBinding.rlPayed.setOnClickListener(this);
        mBinding.rlCancel.setOnClickListener(this);
        mBinding.rlComplete.setOnClickListener(this);
        mBinding.llSetting.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_look_all:
                startActivity(new Intent(getActivity(), OrderActivity.class));
                break;
            case R.id.rl_wait_pay:
                // Order filters by extra: wait pay 1, payed 2, complete 3, cancel 4; note that
                // complete comes before cancel in numbering.
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("select", 1));
                break;
            case R.id.rl_payed:
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("select", 2));
                break;
            case R.id.rl_complete:
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("select", 3));
                break;
            case R.id.rl_cancel:
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("select", 4));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.iv_edit:
                EditNickNameDialog editNickNameDialog = new EditNickNameDialog();
                editNickNameDialog.setDialogListener(new DialogListener() {
                    @Override
                    public void onConfirm(String nickname) {
                        // The new name is shown at once, before the server confirms; editSuccess
                        // only shows a toast.
                        mBinding.tvName.setText(nickname);
                        // An empty picture path makes updateInfo leave picUrl out of the body.
                        updateInfo("", nickname);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                editNickNameDialog.show(getParentFragmentManager(), "name");
                break;
            case R.id.ll_baby_info:
                startActivity(new Intent(getActivity(), BabyInfoActivity.class));
                break;
            case R.id.ll_follow:
                startActivity(new Intent(getActivity(), MyFollowActivity.class));
                break;
            case R.id.ll_service_locate:
                startActivity(new Intent(getActivity(), ServiceLocationActivity.class));
                break;
            case R.id.iv_head:
                // Opens the gallery for images only, limited to one selection, with Glide loading
                // the thumbnails.
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Below Android Q the media's available path is used directly; on
                                // Q and later the else branch copies each file into the app
                                // sandbox first. With at most one item, the loop leaves headUrl as
                                // that single path.
                                if (result != null && result.size() > 0 && !SdkVersionUtils.isQ()) {
                                    for (LocalMedia media : result) {
                                        headUrl = media.getAvailablePath();
                                    }
                                } else {
                                    for (LocalMedia media : result) {
                                        headUrl = SandboxTransformUtils.copyPathToSandbox(getActivity(), media.getAvailablePath(), media.getMimeType());
                                    }
                                }
                                // An empty name makes updateInfo send only picUrl; the local image
                                // is shown straight away.
                                updateInfo(headUrl, "");
                                GlideUtils.loadCircleImage(getActivity(), headUrl, mBinding.ivHead);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
        }
    }

    private void updateInfo(String picPath, String name) {
        // The uploaded URL is only put into the body when picPath is non-empty.
        String url = AliOssUtils.upload(picPath);
        JSONObject jsonObject = new JSONObject();
        try {
            // Each field is added only when non-empty, so a nickname edit sends {"nickname":"..."}
            // and an avatar change sends {"picUrl":"..."}.
            if (!StringUtils.isEmpty(picPath)) {
                jsonObject.put("picUrl", url);
            }
            if (!StringUtils.isEmpty(name)) {
                jsonObject.put("nickname", name);
            }
        } catch (JSONException e) {
            // JSONException is rethrown unchecked, so a failure here stops the update instead of
            // sending a partial body.
            throw new RuntimeException(e);
        }
        // The JSON string becomes an OkHttp body with the media type Constant.TYPE_JSON before it
        // goes to the presenter.
        mPresenter.updateUserInfo(RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON));
    }

    @Override
    public void waitPayNumCallBack(int num) {
        // Zero hides the counter; any other value is shown uncapped, e.g. 120 shows "120".
        if (num != 0) {
            mBinding.tvCountWaitPay.setVisibility(View.VISIBLE);
            mBinding.tvCountWaitPay.setText(String.valueOf(num));
        } else {
            mBinding.tvCountWaitPay.setVisibility(View.GONE);
        }
    }

    @Override
    public void editSuccess() {
        MyToastUtils.showToast("修改成功！");
    }
}
