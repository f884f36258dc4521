/* Stand-in for the X5 web view SDK: the page-loading callbacks of a web view. */
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

/**
 * Told when a page of the WebView starts and finishes loading. By default a link opens in the
 * same view.
 */
public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
