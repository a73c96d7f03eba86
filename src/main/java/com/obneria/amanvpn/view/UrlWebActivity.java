/*
 * Shows a titled web page inside a WebView. start packs a WebBean into the intent, and initView
 * reads it back, sets the toolbar title, configures the WebView and loads the bean's content as a
 * URL. Page script can call back into the activity through a JavaScript object named "android",
 * whose payCallback shows a success toast and closes the screen. setupWebView runs before loadUrl
 * so the client, settings and bridge are in place for the first page.
 */
package com.obneria.amanvpn.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.bean.WebBean;

import databinding.UrlWebBinding;

public class UrlWebActivity extends BaseActivity<UrlWebBinding> {
    /**
     * Assigned in initView from the intent. If the activity starts without a "bean" extra it is
     * null, and the getTitle call right after fails.
     */
    private WebBean webBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.url_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The key must match the "bean" extra written by start.
        webBean=(WebBean) getIntent().getSerializableExtra("bean");
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar.toolbar);
        binding.titleBar.titleText.setText(webBean.getTitle());
        binding.titleBar.backButton.setOnClickListener(backClickListener);
        setupWebView();
        System.out.println("加载的url:"+webBean.getContent());
        binding.webView.loadUrl(webBean.getContent());
    }

    @SuppressLint("NonConstantResourceId")
    private final  View.OnClickListener backClickListener =view -> onBackClick(view);

    private void onBackClick(View view) {
        int viewId=view.getId();
        // In this file the listener is attached only to the back button, so a click there closes
        // the activity.
        if (viewId == R.id.back_button) {
               finish();
        }
    }
    public class PayJsBridge {

        @JavascriptInterface
        public void payCallback() {
             // Page script calls this as window.android.payCallback(). It shows a payment-success
             // toast and then closes the activity.
             ToastUtils.showShort("支付成功");
            finish();
        }
    }

    private void setupWebView() {
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Links starting with "https" are explicitly kept in this WebView, and every other
                // scheme falls through to the default WebViewClient handling.
                if (url.startsWith("https")) {
                    // 如果是https开头的链接，使用WebView加载
                    return false;
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();// 不接受证书
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 获取网页标题
                if (ObjectUtils.isNotEmpty(view.getTitle())&&!view.getTitle().equals("Title")) {
                    setTitle(view.getTitle());
                }
            }

        });

        WebSettings webSettings = binding.webView.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //支持文件
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //设置Web视图
        webSettings.setLoadWithOverviewMode(true);
        //是否阻塞加载网络图片  协议http or https
        webSettings.setBlockNetworkImage(false);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        //支持缩放
        webSettings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        // Compatibility mode lets an https page load some insecure http subresources, such as
        // images, instead of blocking all of them.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        String ua = webSettings.getUserAgentString();
        // Appends "(MDAPP)" directly after the default user agent with no space, letting served
        // pages recognise this app.
        webSettings.setUserAgentString(ua + "(MDAPP)");
        webSettings.setLoadsImagesAutomatically(true);
        // Clears history, form data and cache, including disk files because of the true argument,
        // before the first load so each opening starts fresh.
        binding.webView.clearHistory();
        binding.webView.clearFormData();
        binding.webView.clearCache(true);
        // Exposes a new bridge under the JavaScript name "android". Pages can call only its
        // @JavascriptInterface methods.
        binding.webView.addJavascriptInterface(new PayJsBridge(), "android");
    }
    public static void start(Activity context,
                             WebBean data) {
        // The bean travels as an extra under "bean", matching the getSerializableExtra read in
        // initView.
        Intent intent = new Intent(context, UrlWebActivity.class);
        intent.putExtra("bean", data);
        context.startActivity(intent);
    }
}
