/*
 * Shows a web page inside the app. A caller passes a WebBean through start, and initView reads it
 * back from the intent, puts its title in the header bar, configures the WebView and loads the
 * bean's content as a URL. While browsing, the WebView client keeps http and https links in the
 * view, hands other schemes to external apps, replaces the header title with the page title when
 * one arrives, and answers certificate errors with a dialog. The header back button routes through
 * setWebBack with the WebView.
 */
package com.obneria.amanvpn.ui.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.bean.WebBean;
import com.obneria.amanvpn.databinding.ActivityWebBinding;

/**
 * 描述：网页加载
 */
public class UrlWebActivity extends BaseActivity<ActivityWebBinding> {
    /**
     * Filled once in initView from the "bean" extra, and null until then.
     */
    private WebBean webBean;
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = view -> onViewClick(view);

    /**
     * Only the header back button is handled; any other view given this listener does nothing.
     */
    private void onViewClick(View view) {
        if (view.getId() == R.id.backButton) {
            setWebBack(binding.webView);
        }
    }

    private void initWebView() {
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Skips empty titles and the literal "Title", so in those cases the header keeps
                // the title taken from the bean.
                if (ObjectUtils.isNotEmpty(webView.getTitle())) {
                    if (!webView.getTitle().equals("Title")) {
                        setTitle(webView.getTitle());
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Tell the user the certificate is invalid; the page is never loaded past it
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                String message = "当前SSL证书无效";
                builder.setMessage(message);
                builder.setNegativeButton("cancel", (dialog, which) -> sslErrorHandler.cancel());
                builder.create().show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                try {
                    // Web links stay in this WebView; returning true tells the WebView the load is
                    // already handled.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        webView.loadUrl(url);
                        return true;
                    }
                    // Any other scheme, such as a "tel:" link, is offered to outside apps;
                    // clearing component and selector leaves resolution to the URI alone.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                    // If parsing fails or no app can take the intent, false lets the WebView try
                    // the URL itself.
                    return false;
                }
                return true;
            }
        });
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);
        settings.setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The marker is appended with no space, so a default agent ending "Safari/537.36" becomes
        // "Safari/537.36(MDAPP)".
        String ua = settings.getUserAgentString();
        settings.setUserAgentString(ua + "(MDAPP)");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            binding.webView.getSettings().setLoadsImagesAutomatically(false);
        }
    }

    public static void start(Activity activity, WebBean webBean) {
        Intent intent = new Intent(activity, UrlWebActivity.class);
        // The key "bean" must match the one read in initView, and WebBean must be Serializable to
        // travel this way.
        intent.putExtra("bean", webBean);
        activity.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        webBean = (WebBean) getIntent().getSerializableExtra("bean");
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleView.rootView);
        binding.titleView.tvTitle.setText(webBean.getTitle());
        binding.titleView.backButton.setOnClickListener(clickListener);
        binding.titleView.rightArea.setVisibility(View.GONE);
        // Runs before loadUrl so the client and settings apply to the first page.
        initWebView();
        // The bean's content field serves as the start URL.
        binding.webView.loadUrl(webBean.getContent());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web;
    }


}
