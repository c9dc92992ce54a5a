/*
 * Tests the web page screen and the JavaScript bridge methods it offers. An article is opened from
 * the main screen's list, so WebActivity gets a real intent. The activity is built by hand with an
 * ActivityController, so the test can report the page start to the WebViewClient between create
 * and resume; closePage tears it down afterwards. The test then checks the title, and the token
 * and location answers, which only the base site over HTTPS gets. It also checks JavaScript
 * callbacks, sharing, routing by page name, closing the page, and both logout paths.
 */
package com.midevia.guard.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.midevia.guard.ui.camera.CameraActivity;
import com.midevia.guard.ui.login.activity.LoginActivity;
import com.midevia.guard.ui.main.MainActivity;
import com.midevia.guard.ui.order.SubscribeOrderActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class WebActivityTest extends AppTest {
    private ActivityController<WebActivity> page;
    private WebActivity web;

    @After
    public void closePage() {
        if (page != null) {
            page.pause().stop().destroy();
        }
    }

    private String next(String pageName) {
        // Sends the bridge's JSON with the given page name and a fixed article url, and returns
        // the class of the screen that call started.
        web.toOtherPage("{\"page\":\"" + pageName + "\",\"url\":\"informationArticle?id=30003\"}");
        return nextActivity().getComponent().getClassName();
    }

    @Test
    public void articlePageLoadsUnderTheBaseAndItsBridgeAnswers() throws Exception {
        // Location is granted up front, since getLocation is expected below to answer with
        // coordinates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        loginAs(PHONE);
        MainActivity main = launch(MainActivity.class);
        RecyclerView articles = main.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.rv_article);
        waitUntil("articles", () -> articles.getAdapter().getItemCount() == 10);
        articles.findViewHolderForAdapterPosition(0).itemView.performClick();
        page = Robolectric.buildActivity(WebActivity.class, nextActivity()).create();
        web = page.get();
        WebView webView = web.findViewById(R.id.web_view);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The first article row loads the base url plus the relative path
        // "informationArticle?id=30001".
        assertEquals(web.baseUrl + "informationArticle?id=30001", url);
        // the engine starts the page
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        // The start is reported before resume, so the bridge answers for this base https page from
        // then on.
        page.start().resume().visible();

        web.initTitle("{\"titleText\":\"文章详情\",\"titleType\":0}");
        settle();
        assertEquals("文章详情", web.getTitleView().getText().toString());
        // With the base site's https page started, the bridge hands out the stored token.
        assertEquals(SPUtils.getInstance("USER").getString("TOKEN"), web.getToken());
        assertEquals("{\"latitude\":\"32.041544\",\"longitude\":\"118.784179\"}", web.getLocation());
        // another site's page, or the base site's page over cleartext, gets neither
        for (String other : new String[]{"https://other.example/page", url.replace("https:", "http:")}) {
            shadowOf(webView).getWebViewClient().onPageStarted(webView, other, null);
            assertEquals("", web.getToken());
            assertEquals("", web.getLocation());
        }
        web.useFunction("refreshList");
        settle();
        // useFunction runs the named script function by loading a javascript: url with no
        // arguments.
        assertEquals("javascript:refreshList()", shadowOf(webView).getLastLoadedUrl());
        web.shareToApp("{\"shareType\":\"link\",\"shareWay\":\"wechatSession\",\"shareContent\":{\"content\":\"x?id=1\"}}");
        assertEquals("请先安装微信客户端", toast());

        assertEquals(WebActivity.class.getName(), next("web"));
        assertEquals(SubscribeOrderActivity.class.getName(), next("subscribe_order"));
        assertEquals(CameraActivity.class.getName(), next("openCamera"));
        // destroyWeb(1) finishes this page but leaves the main screen below it open.
        web.destroyWeb(1);
        settle();
        assertTrue(web.isFinishing());
        assertFalse(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), next("login"));
        assertEquals("登录过期，请重新登录", toast());
        // The login route is handled as an expired session: it shows a toast and clears the stored
        // token.
        assertEquals("", SPUtils.getInstance("USER").getString("TOKEN"));
        // Signs in again, so loginOut is seen clearing a token that is actually there.
        loginAs(PHONE);
        web.loginOut();
        assertEquals(LoginActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals("", SPUtils.getInstance("USER").getString("TOKEN"));
    }
}
