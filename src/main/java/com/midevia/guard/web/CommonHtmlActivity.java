/*
 * Shows the page named by the "url" intent extra in a WebView. Its client keeps http and https
 * navigations inside the same view and consumes links with any other scheme without loading them.
 * The page-finished and error callbacks are empty, so no loading or error state is driven from
 * here.
 */
package com.midevia.guard.web;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.midevia.guard.base.BaseActivity;
import com.midevia.guard.databinding.ActivityCommonHtmlBinding;

public class CommonHtmlActivity extends BaseActivity<ActivityCommonHtmlBinding> {
    @Override
    public ActivityCommonHtmlBinding getViewBinding() {
        return ActivityCommonHtmlBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Returning true tells the WebView the link was handled here. A null url makes
                    // startsWith throw, and the catch then returns false, which hands the
                    // navigation back to the WebView.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        // The extra is loaded exactly as given, with no base prefix added.
        mBinding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
