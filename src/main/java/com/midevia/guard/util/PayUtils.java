package com.midevia.guard.util;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.midevia.guard.event.PayCompleteEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Starts the payment of an order with the answer of the order pay request. Pay type 1 is WeChat:
 * the answer is a map with appid, partnerid, prepayid, package, noncestr, timestamp and sign, and
 * WXPayEntryActivity reports WeChat's result. Pay type 2 is Alipay: the answer is the signed order
 * string, and a paid result posts PayCompleteEvent here.
 */
public class PayUtils {
    public static final int PAY_TYPE_WECHAT = 1;
    public static final int PAY_TYPE_ALI = 2;

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public static void pay(Object data, int payType, Activity activity) {
        if (payType == PAY_TYPE_WECHAT) {
            wechatPay(data, activity);
        } else if (payType == PAY_TYPE_ALI) {
            aliPay(data, activity);
        }
    }

    private static void wechatPay(Object data, Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WECHAT_APP_ID);
        if (!api.isWXAppInstalled()) {
            MyToastUtils.showToast("请先安装微信客户端");
            return;
        }
        Map<?, ?> map = (Map<?, ?>) data;
        PayReq req = new PayReq();
        req.appId = text(map.get("appid"));
        req.partnerId = text(map.get("partnerid"));
        req.prepayId = text(map.get("prepayid"));
        req.packageValue = text(map.get("package"));
        req.nonceStr = text(map.get("noncestr"));
        req.timeStamp = text(map.get("timestamp"));
        req.sign = text(map.get("sign"));
        api.registerApp(WECHAT_APP_ID);
        api.sendReq(req);
    }

    /**
     * Alipay's pay call blocks until the user is done, so it runs on a worker thread; "9000" is
     * the paid result.
     */
    private static void aliPay(Object data, final Activity activity) {
        final String orderInfo = String.valueOf(data);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String resultStatus = null;
                try {
                    Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                    resultStatus = result.get("resultStatus");
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                final boolean paid = "9000".equals(resultStatus);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (paid) {
                            EventBus.getDefault().post(new PayCompleteEvent());
                        } else {
                            MyToastUtils.showToast("支付未完成");
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Gson reads JSON numbers of the map as doubles: 1712345678 would print as "1.712345678E9",
     * so numbers are written out in full.
     */
    private static String text(Object value) {
        if (value instanceof Number) {
            return new BigDecimal(value.toString()).toPlainString();
        }
        return value == null ? null : value.toString();
    }
}
