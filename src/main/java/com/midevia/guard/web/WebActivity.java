/*
 * Hosts H5 routes under baseUrl in a WebView and bridges them to native screens, stored
 * preferences and WeChat sharing. Page scripts call into the activity through the ecdApp
 * interface. Those calls arrive off the UI thread, and all of them except getToken and getLocation
 * are posted back to it. Native code talks to the page by loading javascript: URLs that call
 * global functions such as onResume, handleRight and receiveNotify. The config passed to initTitle
 * sets the back function and close count that closePage later uses, and onPageStarted records the
 * URL that gates token and location reads.
 */
package com.midevia.guard.web;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.midevia.guard.R;
import com.midevia.guard.base.BaseMvpActivity;
import com.midevia.guard.bean.UserInfoBean;
import com.midevia.guard.databinding.ActivityWebBinding;
import com.midevia.guard.event.ReceiveNotifyEvent;
import com.midevia.guard.presenter.WebPresenter;
import com.midevia.guard.ui.camera.CameraActivity;
import com.midevia.guard.ui.login.activity.LoginActivity;
import com.midevia.guard.ui.order.SubscribeOrderActivity;
import com.midevia.guard.util.GlideUtils;
import com.midevia.guard.util.MyToastUtils;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends BaseMvpActivity<ActivityWebBinding, WebPresenter> {

    /**
     * Name of a page-side global function, set by initTitle from "backFunction". When it is
     * non-empty, closePage calls it instead of finishing activities.
     */
    String clickBackFunction;
    /**
     * Number of activity-list entries that closePage finishes when no back function is set.
     * initTitle overwrites it and falls back to 1 when the key is absent.
     */
    int closePageCount = 1;

    /**
     * Every loaded route and every shared link starts with this prefix, and its scheme, host and
     * port define which pages isBaseSitePage accepts. The trailing "#/" makes whatever is appended
     * a hash route.
     */
    String baseUrl = "https://h5.app.example/page-h5/h5-page/protection-client/dist/#/";

    /**
     * Written on the UI thread in onPageStarted and read by getToken and getLocation on the
     * WebView's bridge thread, which is why it is volatile.
     */
    private volatile String currentPageUrl;


    @Override
    public ActivityWebBinding getViewBinding() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells the page each time the activity returns to the foreground. This relies on the page
        // defining a global onResume function.
        mBinding.webView.loadUrl("javascript:onResume()");
    }

    @Override
    public void init() {
        // Paired with unregister in onDestroy, so receiveNotify stops once the activity is
        // destroyed.
        EventBus.getDefault().register(this);
        initListener();
        // The loading view stays up until onPageFinished or either onReceivedError hides it.
        showLoading();
        String url = getIntent().getStringExtra("url");
        // Exposes this activity to page scripts as the global ecdApp object. Only methods marked
        // @JavascriptInterface are callable, and they run off the UI thread.
        mBinding.webView.addJavascriptInterface(this, "ecdApp");
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return true;
            }
        });
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // http and https links load in this same WebView, while any other scheme is
                    // consumed by returning true without loading. A null url throws in startsWith,
                    // and the catch returns false so the WebView handles the navigation itself.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded at the start of each navigation so the origin check in getToken and
                // getLocation sees the page being loaded.
                currentPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                hideLoading();
            }
        });

        // The extra is appended to baseUrl, so "home" gives ".../dist/#/home".
        mBinding.webView.loadUrl(baseUrl + url);
        LogUtils.e(baseUrl + url);
    }

    private void initListener() {
        mBinding.layoutTitle.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePage();
            }
        });
        mBinding.layoutTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both right-hand title controls ask the page to act through its global
                // handleRight function, as clickRightText and clickRightImage also do.
                mBinding.webView.loadUrl("javascript:handleRight()");
            }
        });
        mBinding.layoutTitle.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.webView.loadUrl("javascript:handleRight()");
            }
        });
    }

    @JavascriptInterface
    public void useFunction(String fun) {
        // Lets the page have native code call one of the page's own global functions by name:
        // "refresh" becomes javascript:refresh(). The call is posted because WebView methods must
        // run on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBinding.webView.loadUrl("javascript:" + fun + "()");
            }
        });
    }

    /**
     * The base activity's back action and the system back key both go through closePage.
     */
    @Override
    protected void clickBack() {
        closePage();
    }

    @Override
    public void onBackPressed() {
        closePage();
    }

    private void closePage() {
        //有传销毁的回调，则调用
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A configured back function leaves closing entirely to the page, and no activity
                // is finished here.
                if (!StringUtils.isEmpty(clickBackFunction)) {
                    mBinding.webView.loadUrl("javascript:" + clickBackFunction + "()");
                } else {
                    //没有，直接销毁对应数量的页面。第一个页面要保留
                    List<Activity> activityList = ActivityUtils.getActivityList();
                    // The loop stops before the last list entry, so that entry is never finished,
                    // and every entry with an index below closePageCount is. With 4 activities and
                    // closePageCount 2, indices 0 and 1 finish. With closePageCount 5, indices 0
                    // to 2 finish and index 3 stays. A list of one finishes nothing.
                    for (int i = 0; i < activityList.size() - 1; i++) {
                        Activity activity = activityList.get(i);
                        if (i < closePageCount) {
                            activity.finish();
                        }
                    }
                }
            }
        });
    }

    /**
     * Applies a JSON title-bar config sent by the page. Each setting is written both to the
     * layout's own title bar and to the base activity's title views, and titleType decides which
     * of the two is visible.
     */
    @JavascriptInterface
    public void initTitle(String config) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject object = new JSONObject(config);
                    //初始化标题栏
                    if (object.optInt("leftButtonColor", 0) == 0) {
                        // A leftButtonColor of 0, or no such key, selects the dark back-icon tint,
                        // and any other number selects white.
                        mBinding.layoutTitle.ivBack.setImageTintList(ColorStateList.valueOf(Color.parseColor("#3d3d3d")));
                        getLeftIconView().setImageTintList(ColorStateList.valueOf(Color.parseColor("#3d3d3d")));
                    } else {
                        mBinding.layoutTitle.ivBack.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
                        getLeftIconView().setImageTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
                    }
                    // These two values feed closePage. A missing backFunction leaves
                    // clickBackFunction empty, so closePage falls back to finishing closePageCount
                    // activities.
                    clickBackFunction = object.optString("backFunction");
                    closePageCount = object.optInt("closePageCount", 1);
                    // Color strings go through Color.parseColor, which throws
                    // IllegalArgumentException on a bad value. The catch below then skips every
                    // later setting in the config.
                    if (!StringUtils.isEmpty(object.optString("titleColor"))) {
                        mBinding.layoutTitle.tvTitle.setTextColor(Color.parseColor(object.optString("titleColor")));
                        getTitleView().setTextColor(Color.parseColor(object.optString("titleColor")));
                    }
                    mBinding.layoutTitle.tvTitle.setText(object.optString("titleText"));
                    setTitle(object.optString("titleText"));
                    if (!StringUtils.isEmpty(object.optString("rightText"))) {
                        mBinding.layoutTitle.tvRight.setText(object.optString("rightText"));
                        setRightText(object.optString("rightText"));
                    } else {
                        mBinding.layoutTitle.tvRight.setText(object.optString(""));
                        setRightText(object.optString(""));
                    }
                    if (!StringUtils.isEmpty(object.optString("rightTextColor"))) {
                        mBinding.layoutTitle.tvRight.setTextColor(Color.parseColor(object.optString("rightTextColor")));
                        getRightTextView().setTextColor(Color.parseColor(object.optString("rightTextColor")));
                    }
                    if (!StringUtils.isEmpty(object.optString("rightImage"))) {
                        getRightImageView().setVisibility(View.VISIBLE);
                        mBinding.layoutTitle.ivRight.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(WebActivity.this, object.optString("rightImage"), mBinding.layoutTitle.ivRight);
                        GlideUtils.loadImage(WebActivity.this, object.optString("rightImage"), getRightImageView());
                    } else {
                        getRightImageView().setVisibility(View.GONE);
                        mBinding.layoutTitle.ivRight.setVisibility(View.GONE);
                    }
                    // titleType 0, which is also the value when the key is absent, uses the base
                    // title. Type 1 shows the layout's own bar under a transparent, non-fitting
                    // status bar. Type 2 hides both bars behind the same immersive status bar. Any
                    // other value leaves visibility unchanged.
                    if (object.optInt("titleType") == 0) {//展示通用标题
                        mBinding.layoutTitle.getRoot().setVisibility(View.GONE);
                        showTitle();
                    } else if (object.optInt("titleType") == 1) {//展示自定义标题
                        mBinding.layoutTitle.getRoot().setVisibility(View.VISIBLE);
                        ((RelativeLayout.LayoutParams) mBinding.layoutTitle.getRoot().getLayoutParams()).topMargin = BarUtils.getStatusBarHeight();
                        hideTitle();
                        ImmersionBar.with(WebActivity.this)
                                .statusBarColor(R.color.transparent)
                                .fitsSystemWindows(false)
                                .init();
                    } else if (object.optInt("titleType") == 2) {//不展示标题
                        hideTitle();
                        mBinding.layoutTitle.getRoot().setVisibility(View.GONE);
                        ImmersionBar.with(WebActivity.this)
                                .statusBarColor(R.color.transparent)
                                .fitsSystemWindows(false)
                                .init();
                    }
                    if (!StringUtils.isEmpty(object.optString("titleBg"))) {
                        // The background goes only to the base title's parent, not to the layout's
                        // bar.
                        getTitleParent().setBackgroundColor(Color.parseColor(object.optString("titleBg")));
                    }
                } catch (JSONException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void clickRightText() {
        mBinding.webView.loadUrl("javascript:handleRight()");
    }

    @Override
    protected void clickRightImage() {
        mBinding.webView.loadUrl("javascript:handleRight()");
    }

    @JavascriptInterface
    public String getToken() {
        // Only pages whose scheme, host and port match baseUrl receive the stored token, and any
        // other origin gets an empty string.
        if (!isBaseSitePage(currentPageUrl)) {
            return "";
        }
        return SPUtils.getInstance("USER").getString("TOKEN");
    }

    private boolean isBaseSitePage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(baseUrl);
        return StringUtils.equals(base.getScheme(), page.getScheme())
                && StringUtils.equals(base.getHost(), page.getHost())
                && base.getPort() == page.getPort();
    }

    /**
     * Opens a native screen chosen by the "page" field of a JSON string, and an unknown or missing
     * page does nothing. "login" also clears the USER preferences. "web" opens another WebActivity
     * whose url is again appended to baseUrl. "subscribe_order" forwards the whole JSON as the
     * data extra.
     */
    @JavascriptInterface
    public void toOtherPage(final String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent();
                    JSONObject object = new JSONObject(data);
                    String page = object.optString("page");
                    if (StringUtils.equals(page, "login")) {
                        SPUtils.getInstance("USER").clear();
                        MyToastUtils.showToast("登录过期，请重新登录");
                        startActivity(new Intent(WebActivity.this, LoginActivity.class));
                    } else if (StringUtils.equals(page, "web")) {
                        intent.setClass(WebActivity.this, WebActivity.class);
                        intent.putExtra("url", object.optString("url"));
                        startActivity(intent);
                    } else if (StringUtils.equals(page, "subscribe_order")) {
                        intent.setClass(WebActivity.this, SubscribeOrderActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                    } else if (StringUtils.equals(page, "openCamera")) {
                        intent.setClass(WebActivity.this, CameraActivity.class);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Finishes up to count activities from the start of the activity list and keeps its last
     * entry, the same rule closePage applies with closePageCount. A count of 0 or less finishes
     * nothing.
     */
    @JavascriptInterface
    public void destroyWeb(final int count) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //最多销毁count个页面，列表中最后一个页面保留
                List<Activity> activityList = ActivityUtils.getActivityList();
                for (int i = 0; i < activityList.size() - 1; i++) {
                    Activity activity = activityList.get(i);
                    if (i < count) {
                        activity.finish();
                    }
                }
            }
        });
    }

    /**
     * Clears every USER preference, including the token, and opens the login screen without
     * finishing this or any other activity.
     */
    @JavascriptInterface
    public void loginOut() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SPUtils.getInstance("USER").clear();
                startActivity(new Intent(WebActivity.this, LoginActivity.class));
            }
        });
    }

    /**
     * Returns a JSON string holding latitude and longitude exactly as stored in preferences. Pages
     * outside baseUrl's origin get an empty string instead.
     */
    @JavascriptInterface
    public String getLocation() {
        if (!isBaseSitePage(currentPageUrl)) {
            return "";
        }
        JSONObject object = new JSONObject();
        try {
            object.put("latitude", SPUtils.getInstance("USER").getString("LATITUDE"));
            object.put("longitude", SPUtils.getInstance("USER").getString("LONGITUDE"));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object.toString();
    }

    /**
     * Builds and sends a WeChat share request from a JSON string with shareType, shareWay and a
     * shareContent object. If shareType is neither "image" nor "link", no media object is set.
     */
    @JavascriptInterface
    public void shareToApp(String params) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    UserInfoBean bean = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserInfoBean.class);
                    JSONObject object = new JSONObject(params);
                    WXMediaMessage msg = new WXMediaMessage();
                    if (StringUtils.equals("image", object.optString("shareType"))) {
                        // For image shares, shareContent.content is Base64-decoded and turned into
                        // a bitmap.
                        byte[] data = Base64.decode(object.getJSONObject("shareContent").optString("content"), Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        WXImageObject wxImageObject = new WXImageObject(bitmap);
                        msg.mediaObject = wxImageObject;
                    } else if (StringUtils.equals("link", object.optString("shareType"))) {
                        WXWebpageObject webpageObject = new WXWebpageObject();
                        // Link shares append the content and the user's phone. Content
                        // "share?id=7" with phone "123" gives baseUrl + "share?id=7&phone=123",
                        // and missing user info gives an empty phone.
                        webpageObject.webpageUrl = baseUrl + object.getJSONObject("shareContent").optString("content") + "&phone=" + (bean == null ? "" : bean.getPhone());
                        msg.mediaObject = webpageObject;
                    }
                    // getJSONObject throws JSONException when shareContent is missing, and the
                    // catch logs it, which abandons the share.
                    msg.title = object.getJSONObject("shareContent").optString("title");
                    msg.description = object.optJSONObject("shareContent").optString("detail");
                    //压缩图片
                    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_share);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    thumb.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    //设置缩略图
                    msg.thumbData = baos.toByteArray();
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "SHARE";
                    req.message = msg;
                    // Only "wechatSession" sends to a chat, and every other value, including none,
                    // posts to the timeline.
                    if (StringUtils.equals("wechatSession", object.optString("shareWay"))) {
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    } else {
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    }
                    req.userOpenId = "YOUR_WECHAT_APP_ID";
                    IWXAPI api = WXAPIFactory.createWXAPI(WebActivity.this, "YOUR_WECHAT_APP_ID");
                    // The install check comes before registerApp and sendReq, so nothing is
                    // registered or sent when WeChat is absent.
                    if (!api.isWXAppInstalled()) {
                        MyToastUtils.showToast("请先安装微信客户端");
                        return;
                    }
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    api.sendReq(req);
                } catch (JSONException e) {
                    LogUtils.e(e);
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Forwards each ReceiveNotifyEvent to the page's global receiveNotify function. MAIN thread
     * mode keeps the loadUrl call on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveNotify(ReceiveNotifyEvent event) {
        mBinding.webView.loadUrl("javascript:receiveNotify()");
    }
}
