/* Stand-in for another component's implementation: the web view component's view, an android.webkit.WebView that reports page events to a JHWebviewCallbackImpl. */
package com.jh.jhwebview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jh.jhwebview.impl.JHWebviewCallbackImpl;

public class JHWebView extends WebView {
    private JHWebviewCallbackImpl callback;
    private String mainUrl;

    public JHWebView(Context context) {
        super(context);
        init();
    }

    public JHWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (callback != null) {
                    callback.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (callback != null) {
                    callback.onPageFinished(view, url);
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                if (callback != null) {
                    callback.onLoadResource(view, url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return callback != null && callback.shouldOverrideUrlLoading(view, url);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (callback != null) {
                    callback.onReceivedTitle(view, title);
                }
            }
        });
    }

    public void setJhWebviewCallback(JHWebviewCallbackImpl callback) {
        this.callback = callback;
    }

    /** The page the view was opened on. */
    public void setMainUrl(String url) {
        this.mainUrl = url;
    }

    /** This view shows no progress bar of its own. */
    public void setProgressBarVisible(boolean visible) {
    }

    /** Rounds the top and/or bottom corners by radius pixels. */
    public void setRadius(final int radius, final boolean isTop, final boolean isBottom) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int top = isTop ? 0 : -radius;
                int bottom = isBottom ? view.getHeight() : view.getHeight() + radius;
                outline.setRoundRect(0, top, view.getWidth(), bottom, radius);
            }
        });
        setClipToOutline(radius > 0);
    }

    /** Stops the page and frees the view. */
    public void destroyView() {
        stopLoading();
        callback = null;
        mainUrl = null;
        destroy();
    }
}
