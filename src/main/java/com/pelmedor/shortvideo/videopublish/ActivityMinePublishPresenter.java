/*
 * Sends the two network requests for the current user's published activities, a paged list fetch
 * and a delete by id. Each outcome goes to the ActivityMinePublishView given to the constructor,
 * through HttpRequestUtils callbacks. When that view is null, the results are dropped.
 */
package com.pelmedor.shortvideo.videopublish;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.pelmedor.shortvideo.network.HttpUtils;

/**
 * 我发布的活动列表及删除活动业务类
 */
public class ActivityMinePublishPresenter {
    private Context context;
    private ActivityMinePublishView view;

    public ActivityMinePublishPresenter(Context context, ActivityMinePublishView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Builds the request from the app id, the orgId entry read from the bundled appId.xml asset
     * and the current user id, plus the caller's page index and size.
     */
    public void getActivityMine(int pageIndex, int pageSize) {
        String url = HttpUtils.geActivityMine();
        SquareActivityRequest request = new SquareActivityRequest();
        request.setAppId(AppSystem.getInstance().getAppId());
        request.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
        request.setUserId(ContextDTO.getCurrentUserId());
        request.setPageIndex(pageIndex);
        request.setPageSize(pageSize);
        HttpRequestUtils.postHttpData(request, url, new ICallBack<SquareActivityResponse>() {
            @Override
            public void success(SquareActivityResponse response) {
                if (view != null) {
                    view.onMinePublishSuccess(response);
                }
            }

            @Override
            public void fail(String code, boolean isNet) {
                if (view != null) {
                    // The callback delivers (code, isNet), but the view method takes them in the
                    // order (isNet, code).
                    view.onMinePublishFail(isNet, code);
                }
            }
        }, SquareActivityResponse.class);
    }

    public void deleteActivity(String id) {
        String url = HttpUtils.deleteActivity();
        ActivityDeleteRequest request = new ActivityDeleteRequest();
        request.setId(id);
        HttpRequestUtils.postHttpData(request, url, new ICallBack<ActivityDeleteResponse>() {
            @Override
            public void success(ActivityDeleteResponse response) {
                if (view != null) {
                    // A reply the server marks unsuccessful is reported through onDeleteFail with
                    // isNet true and an empty code. The view therefore gets the same call it gets
                    // for a transport failure.
                    if (response.isSuccess()) {
                        view.onDeleteSuccess();
                    } else {
                        view.onDeleteFail(true, "");

                    }
                }
            }

            @Override
            public void fail(String code, boolean isNet) {
                if (view != null) {
                    view.onDeleteFail(isNet, code);
                }
            }
        }, ActivityDeleteResponse.class);
    }

}
