/*
 * Builds a page with a status line and a RecyclerView, then posts one JSON request made from the
 * intent extras and the app id. The reply fills both views: on success the status line shows the
 * report's title and the adapter gets its title/value items; on failure the status line shows an
 * error. Both callbacks return early once the screen is destroyed.
 */
package com.jh.live.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.common.app.application.AppSystem;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.ad.network.results.ReportDetailResult;
import com.jh.live.adapters.ReportDetailAdapter;
import com.jh.live.utils.HttpUtils;

/**
 * One report (complaint) about a store, as title/value lines: what was reported and how it was
 * dealt with.
 */
public class ReportDetailActivity extends JHFragmentActivity {

    /**
     * Set in onCreate before the request is sent, so the callbacks can always reach it.
     */
    private ReportDetailAdapter mAdapter;
    /**
     * Shows "加载中..." until the reply arrives, then either the report's title or an error message.
     */
    private TextView tvState;

    /**
     * The endpoint path is appended to the store service base address from HttpUtils.
     */
    public static String getReportDetailUrl() {
        return HttpUtils.getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetReportDetail";
    }

    /**
     * The four extras are read back in onCreate to build the request body; isStoreMaster is sent
     * as a boolean.
     */
    public static void toStartReportDetailActivity(Context context, String storeId, String shopAppId, String reportId,
                                                   boolean isStoreMaster) {
        Intent intent = new Intent(context, ReportDetailActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("shopAppId", shopAppId);
        intent.putExtra("reportId", reportId);
        intent.putExtra("isStoreMaster", isStoreMaster);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = LivePage.build(this, "举报详情");
        tvState = LivePage.text(this, "加载中...", 14);
        body.addView(tvState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ReportDetailAdapter(this);
        list.setAdapter(mAdapter);
        body.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        // Gson's addProperty stores a null string as JSON null, so a missing extra is sent as null
        // rather than dropped; a missing isStoreMaster is sent as false.
        JsonObject req = new JsonObject();
        req.addProperty("reportId", getIntent().getStringExtra("reportId"));
        req.addProperty("storeId", getIntent().getStringExtra("storeId"));
        req.addProperty("shopAppId", getIntent().getStringExtra("shopAppId"));
        req.addProperty("appId", AppSystem.getInstance().getAppId());
        req.addProperty("isStoreMaster", getIntent().getBooleanExtra("isStoreMaster", false));
        HttpRequestUtils.postHttpData(req.toString(), getReportDetailUrl(), new ICallBack<ReportDetailResult>() {
            @Override
            public void success(ReportDetailResult obj) {
                // The reply can arrive after the user has left, so the views are left alone once
                // isDestory() reports true.
                if (isDestory()) {
                    return;
                }
                // Content is shown only when the reply is non-null, flagged successful and carries
                // content. A null content list is still passed to setData as it is.
                if (obj != null && obj.isIsSuccess() && obj.getContent() != null) {
                    tvState.setText(obj.getContent().getTitle());
                    mAdapter.setData(obj.getContent().getContentDic());
                } else {
                    // When the server gives a non-empty message it is shown; otherwise, or when
                    // there is no reply at all, the fixed failure text is shown.
                    tvState.setText(obj == null || TextUtils.isEmpty(obj.getMessage()) ? "获取举报详情失败" : obj.getMessage());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (!isDestory()) {
                    // A network failure shows a fixed hint; any other failure shows errMsg exactly
                    // as it was passed in.
                    tvState.setText(isNoNetWork ? "网络不给力，请检查网络" : errMsg);
                }
            }
        }, ReportDetailResult.class);
    }
}
