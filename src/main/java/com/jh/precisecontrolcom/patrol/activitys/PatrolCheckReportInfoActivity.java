package com.jh.precisecontrolcom.patrol.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.patrol.presenter.CheckReportInfoPersenter;

/**
 * A patrol document page (e.g. the check result record): the page at the given address, and
 * "分享" which asks for the document's shareable address and opens the share dialog.
 */
public class PatrolCheckReportInfoActivity extends Activity {
    public static final String TITLE = "检查结果记录表";
    private CheckReportInfoPersenter mPresenter;
    private String subTaskId;
    private String storeId;
    private WebView webView;

    public static void startActivity(Context context, String url, String subTaskId, String storeId) {
        Intent intent = new Intent(context, PatrolCheckReportInfoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("subTaskId", subTaskId);
        intent.putExtra("storeId", storeId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subTaskId = getIntent().getStringExtra("subTaskId");
        storeId = getIntent().getStringExtra("storeId");
        mPresenter = new CheckReportInfoPersenter(this, this);
        LinearLayout body = CodeViews.screen(this, TITLE);
        TextView share = CodeViews.row(this, "分享");
        share.setTextColor(Color.parseColor("#3F96FF"));
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadShareUrl(PatrolCheckReportInfoActivity.this, subTaskId, storeId, TITLE);
            }
        });
        body.addView(share);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        body.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public String getUrl() {
        return getIntent().getStringExtra("url");
    }

    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            BaseToastV.getInstance(this).showToastShort(message);
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
