/* Stand-in for another component's implementation: the web view component's screen, an android.webkit.WebView under a title. */
package com.jh.webviewinterface.interfaces;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.webviewinterface.dto.JHWebViewData;

/**
 * Shows the JHWebViewData of the extra EXTRA_DATA: a title bar (back arrow and the title, or the
 * page's own title when none is given) unless hideTitle, and the page. Links open in the same view;
 * Back goes back in the page history first. The page reads the caller's extra data and tag through
 * window.JHWebView.getExtraData() / getTag(). Built in code, no layout.
 */
public class JHWebViewActivity extends Activity {
    public static final String EXTRA_DATA = "JHWebViewData";

    private WebView webView;
    private TextView titleView;
    private JHWebViewData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = (JHWebViewData) getIntent().getSerializableExtra(EXTRA_DATA);
        if (data == null) {
            data = new JHWebViewData(getIntent().getStringExtra("url"), getIntent().getStringExtra("title"));
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (!data.isHideTitle()) {
            root.addView(titleBar(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        }
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:"))) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (titleView != null && TextUtils.isEmpty(data.getTitle()) && title != null) {
                    titleView.setText(title);
                }
            }
        });
        webView.addJavascriptInterface(new PageBridge(), "JHWebView");
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        if (!TextUtils.isEmpty(data.getUrl())) {
            webView.loadUrl(data.getUrl());
        }
    }

    /** What the page reads through window.JHWebView. */
    private class PageBridge {
        @JavascriptInterface
        public String getExtraData() {
            return data.getExtraData() == null ? "" : data.getExtraData();
        }

        @JavascriptInterface
        public String getTag() {
            return data.getTag() == null ? "" : data.getTag();
        }
    }

    private View titleBar() {
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.rgb(0x2D, 0x8C, 0xF0));
        TextView back = new TextView(this);
        back.setText("‹");
        back.setTextColor(Color.WHITE);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        back.setGravity(Gravity.CENTER);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.addView(back, new LinearLayout.LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT));
        titleView = new TextView(this);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setText(data.getTitle() == null ? "" : data.getTitle());
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return bar;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The page shown, for the caller's checks. */
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
