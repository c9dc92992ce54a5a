/*
 * Sets up app-wide services when the process starts: JPush push messaging, the default
 * pull-to-refresh header and footer for SmartRefreshLayout, and a WeChat Open SDK handle. onCreate
 * stores the instance in a static field and then configures each service in turn. The WeChat
 * handle is created last and returned by getApi, so getApi gives null until onCreate has run. A
 * broadcast receiver registers the app id with WeChat again each time WeChat sends its refresh
 * action.
 */
package com.midevia.guard;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.midevia.guard.wiget.MyHeader;

public class MyApp extends Application {

    /**
     * Assigned in regToWx before the receiver is registered, because the receiver's onReceive
     * reads it.
     */
    private IWXAPI api;

    /**
     * Static handle to the running Application, set first in onCreate and null before that.
     */
    public static MyApp myApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        JPushInterface.setDebugMode(true); 	// 设置开启日志,发布时请关闭日志
        JCollectionAuth.setAuth(this,false);
        JPushInterface.init(this);     		// 初始化 JPush
        // The creators are static defaults, so they apply to SmartRefreshLayouts created after
        // this point that set no header or footer of their own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs each time a default header is built, so every layout that uses it gets
                // these primary colors.
                layout.setPrimaryColorsId(R.color.col_f6, android.R.color.white);
                return new MyHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
        regToWx();
    }

    public IWXAPI getApi() {
        return api;
    }

    private void regToWx() {
        //通过WXAPIFactory工厂获取IWXApI的示例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        //将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        //建议动态监听微信启动广播进行注册到微信
        registerReceiver(new BroadcastReceiver() {

            // No reference to this anonymous receiver is kept, so it stays registered for the life
            // of the application.
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }
}
