/* Stand-in for another component's implementation: the web view component's page callback, which does nothing until overridden. */
package com.jh.jhwebview.impl;

import android.graphics.Bitmap;
import android.webkit.WebView;

public class JHWebviewCallbackImpl {
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public void onLoadResource(WebView view, String url) {
    }

    /** True when the callback handled the address itself. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
