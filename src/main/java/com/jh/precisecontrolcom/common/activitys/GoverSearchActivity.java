/*
 * Lets the user find map stores by name and hand one back to the map. startSearchActivity puts the
 * map mode and coordinates into the intent. onCreate builds an input, a search row and a scrolling
 * result area. Each tap on the search row calls search, which posts the keyword with the app,
 * organisation, user and mapType to the map-store endpoint. Each answer replaces the earlier
 * results. Tapping a result posts that store object on the EventControler bus and closes the
 * screen, so a listener for StoreBasicList receives it.
 */
package com.jh.precisecontrolcom.common.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.common.model.res.ResGetMapStoreData;
import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.common.utils.SharedPPreciseUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Searches the stores of the map's current mode (mapType) by name; the chosen store is posted
 * (EventControler) for the map to show, and the search closes.
 */
public class GoverSearchActivity extends Activity {
    private LinearLayout mResults;

    /**
     * The extras use plain string keys. search later reads mapType back under the same key.
     */
    public static void startSearchActivity(Context context, int comeType, int mapType, double lat, double lng) {
        Intent intent = new Intent(context, GoverSearchActivity.class);
        intent.putExtra("comeType", comeType);
        intent.putExtra("mapType", mapType);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = CodeViews.screen(this, "搜索");
        final EditText input = new EditText(this);
        input.setHint("请输入门店名称");
        body.addView(input);
        TextView go = CodeViews.row(this, "搜索");
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is trimmed, so input of only spaces becomes empty and search returns
                // without sending a request.
                search(input.getText().toString().trim());
            }
        });
        body.addView(go);
        ScrollView scroll = new ScrollView(this);
        mResults = CodeViews.vertical(this);
        scroll.addView(mResults);
        // A height of 0 with weight 1 lets the scroll view take the height left below the input
        // and the search row.
        body.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /**
     * Each call sends a new request and none is cancelled. If two requests are in flight, the one
     * that answers last decides the list.
     */
    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        Map<String, Object> req = new HashMap<>();
        req.put("AppId", AppSystem.getInstance().getAppId());
        // The organisation id is read from SharedPPreciseUtils under "orgId", so it is whatever
        // the component last stored under that key.
        req.put("OrgId", SharedPPreciseUtils.getInstance().getString("orgId"));
        req.put("UserId", ILoginService.getIntance().getLastUserId());
        // mapType defaults to 0 when the extra is missing.
        req.put("MapType", getIntent().getIntExtra("mapType", 0));
        req.put("Keyword", keyword);
        HttpRequestUtils.postHttpData(req, HttpUrls.getMapStoreList(), new ICallBack<ResGetMapStoreData>() {
            @Override
            public void success(ResGetMapStoreData obj) {
                // The list is cleared first on both success and failure, so a new search never
                // adds to the previous results.
                mResults.removeAllViews();
                // A null response, a null Content or an empty Content all show the single
                // no-results row.
                if (obj == null || obj.getContent() == null || obj.getContent().isEmpty()) {
                    mResults.addView(CodeViews.row(GoverSearchActivity.this, "暂无结果"));
                    return;
                }
                for (final ResGetMapStoreData.StoreBasicList store : obj.getContent()) {
                    // The store name goes on the first line. The address goes on the second, or an
                    // empty string when the address is null.
                    TextView row = CodeViews.row(GoverSearchActivity.this, store.getStoreName() + "\n"
                            + (store.getAddress() == null ? "" : store.getAddress()));
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The store object itself is the event. finish runs right after the
                            // post, so the map gets the store from the bus, not from an activity
                            // result.
                            EventControler.getDefault().post(store);
                            finish();
                        }
                    });
                    mResults.addView(row);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mResults.removeAllViews();
                mResults.addView(CodeViews.row(GoverSearchActivity.this, isNoNetWork ? "网络异常" : "搜索失败"));
            }
        }, ResGetMapStoreData.class);
    }
}
