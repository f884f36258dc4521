/*
 * Shows a horizontal strip of tabs for one store, built from a server list. getView stores the
 * store id in the storid field, inflates a hidden 50dp-high container and starts getHttpData.
 * getHttpData reads that field along with the app id, a cached role code and the last logged-in
 * user id. The strip becomes visible only when the response succeeds with at least one entry.
 */
package com.jh.precisecontrolcom.common.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.precisecontrolcom.common.adapter.SingleTabAdapter;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.common.model.req.ReqSingleTabData;
import com.jh.precisecontrolcom.common.model.res.ResSingleTabData;
import com.jh.precisecontrolcom.common.utils.SharedPPreciseUtils;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.TextUtil;

public class LiveStorePreciseTablView {
    /**
     * Set by getView and read by getHttpData, so getHttpData depends on getView having assigned it
     * first.
     */
    private String storid;

    public View getView(Context context, String storid, final String storeName) {
        this.storid = storid;
        final View v = LayoutInflater.from(context).inflate(R.layout.view_live_store_tab, null);
        // Hidden from the start, so nothing appears while the request is pending or when it
        // returns no tabs.
        v.setVisibility(View.GONE);
        RecyclerView recyclerView = v.findViewById(R.id.rcy_single_tab);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        getHttpData(new ICallBack<ResSingleTabData>() {
            @Override
            public void success(ResSingleTabData obj) {
                // A failed flag or a null or empty content list leaves the strip hidden, and no
                // adapter is attached.
                if (obj.getIsSuccess()) {
                    if (obj.getContent() != null && obj.getContent().size() > 0) {
                        v.setVisibility(View.VISIBLE);
                        // The adapter is given the store id and name together with the tab list
                        // and the item layout for each entry.
                        SingleTabAdapter adapter = new SingleTabAdapter(context, obj.getContent(), R.layout.item_rcy_tab_item, storid, storeName);
                        recyclerView.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                v.setVisibility(View.GONE);
            }
        });
        // Height is a fixed 50dp converted to this device's pixels, and width matches the parent.
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TextUtil.dp2px(context, 50)));
        return v;
    }

    public void getHttpData(final ICallBack<ResSingleTabData> callBack) {
        ReqSingleTabData request = new ReqSingleTabData();
        request.setAppId(AppSystem.getInstance().getAppId());
        request.setStoreId(storid);
        // The role code is read from shared preferences under RoleCode_SingleView and defaults to
        // 0 when absent.
        request.setRoleCode(SharedPPreciseUtils.getInstance().getInt("RoleCode_SingleView", 0));
        request.setUserId(ILoginService.getIntance().getLastUserId());
        HttpRequestUtils.postHttpData(request, HttpUrls.getSingleViewTab(),
                new com.jh.jhtool.netwok
                        .callbacks.ICallBack<ResSingleTabData>() {
                    @Override
                    public void success(ResSingleTabData obj) {
                        if (callBack != null) {
                            callBack.success(obj);
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        if (callBack != null) {
                            callBack.fail(errMsg, isNoNetWork);
                        }
                    }
                }, ResSingleTabData.class);
    }

}
