package com.jh.autoconfigcomponent.popu;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The pop-up page a report chart opens (its address comes from the chart page): shown in a web
 * view over the home page until the page sends its cancel or commit event.
 */
public class ChartWebPopu {
    private final Dialog dialog;
    private final WebView webView;
    private String url;

    public ChartWebPopu(Context context, String url) {
        this.url = url;
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        dialog = new Dialog(context);
        dialog.setContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDisplayMetrics().heightPixels * 2 / 3));
        dialog.setCanceledOnTouchOutside(true);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show() {
        if (url != null) {
            webView.loadUrl(url);
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
