/*
 * Handles WeChat pay answers through the shared IWXAPI from MyApp. Success is announced app-wide
 * on the default EventBus, so listeners must be registered there to hear it. Failure only shows a
 * toast.
 */
package com.midevia.guard.wxapi;

import android.content.Intent;

import com.midevia.guard.MyApp;
import com.midevia.guard.base.BaseActivity;
import com.midevia.guard.databinding.ActivityWxpayEntryBinding;
import com.midevia.guard.event.PayCompleteEvent;
import com.midevia.guard.util.MyToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's pay answers come here: a paid order posts PayCompleteEvent, anything else tells the
 * user the payment did not complete. The page then closes.
 */
public class WXPayEntryActivity extends BaseActivity<ActivityWxpayEntryBinding> implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public ActivityWxpayEntryBinding getViewBinding() {
        return ActivityWxpayEntryBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        hideTitle();
        api = ((MyApp) getApplication()).getApi();
        // A non-WeChat intent cannot be handled, so the page closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent handed to this page.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Answers other than pay answers post nothing and show no toast, but the page still
        // closes.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new PayCompleteEvent());
            } else {
                // Any non-OK code, whether cancelled or failed, gets the same toast and no event.
                MyToastUtils.showToast("支付未完成");
            }
        }
        finish();
    }
}
