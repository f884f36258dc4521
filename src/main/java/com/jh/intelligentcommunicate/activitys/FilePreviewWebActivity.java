package com.jh.intelligentcommunicate.activitys;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;

/**
 * Shows a downloaded attachment (extra "filePath") in a web view.
 */
public class FilePreviewWebActivity extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Wide viewport with overview mode shows the page zoomed out to the screen width; zooming
        // stays available by pinch.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // With a WebViewClient set, links open inside this view rather than being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String path = getIntent().getStringExtra("filePath");
        if (!TextUtils.isEmpty(path)) {
            setTitle(new File(path).getName());
            webView.loadUrl(Uri.fromFile(new File(path)).toString());
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so the view's resources go with the activity.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
