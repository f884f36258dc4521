package com.jh.employeefiles.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jh.common.login.ILoginService;
import com.jh.employeefiles.inter.IEmployeeGoverListView;
import com.jh.employeefiles.model.FileListModel;
import com.jh.employeefiles.tasks.res.FileListRes;
import com.jh.employeefiles.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.views.dto.FilterTabModel;
import com.jh.system.application.AppSystem;

import java.util.ArrayList;
import java.util.List;

/**
 * The regulator's staff list: its filters (loaded once), the employees matching the search text
 * and the chosen filters, and the notice to the stores' managers.
 */
public class EmployeeGoverListPresent {
    private final IEmployeeGoverListView view;
    private final Context context;
    private String orgId;
    private List<FilterTabModel> filters = new ArrayList<FilterTabModel>();
    /** The stores of the last list, for the notice. */
    private final List<String> storeIds = new ArrayList<String>();

    public EmployeeGoverListPresent(IEmployeeGoverListView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /** Loads the filters; then the first list. */
    public void getFilterViewData() {
        JsonObject request = baseRequest();
        HttpRequestUtils.postHttpData(request, HttpUtils.getEmployeeGoverFilterView(), new ICallBack<FilterRes>() {
            @Override
            public void success(FilterRes res) {
                if (res != null && res.IsSuccess && res.Data != null) {
                    filters = res.Data;
                    view.setFilterSuccessData(filters);
                } else {
                    view.setFilterFail();
                }
                view.getGoverListData(true, true);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                view.setFilterFail();
                view.getGoverListData(true, true);
            }
        }, FilterRes.class);
    }

    /** The employees whose name contains search (empty: all), filtered by the chosen filter values when isFilter. */
    public void getFileListData(String search, boolean isFilter) {
        JsonObject request = baseRequest();
        request.addProperty("searchName", search == null ? "" : search.trim());
        JsonArray chosen = new JsonArray();
        if (isFilter && filters != null) {
            for (FilterTabModel filter : filters) {
                if (!TextUtils.isEmpty(filter.getKey()) && !TextUtils.isEmpty(filter.getSelectCode())) {
                    JsonObject one = new JsonObject();
                    one.addProperty("key", filter.getKey());
                    one.addProperty("code", filter.getSelectCode());
                    chosen.add(one);
                    request.addProperty(filter.getKey(), filter.getSelectCode());
                }
            }
        }
        request.add("filters", chosen);
        HttpRequestUtils.postHttpData(request, HttpUtils.getGoverFileListUrl(), new ICallBack<FileListRes>() {
            @Override
            public void success(FileListRes res) {
                if (res == null || !res.getIsSuccess()) {
                    view.setState(true, false);
                    return;
                }
                List<FileListModel> list = res.getList();
                storeIds.clear();
                if (list != null) {
                    for (FileListModel m : list) {
                        if (!TextUtils.isEmpty(m.getStoreId()) && !storeIds.contains(m.getStoreId())) {
                            storeIds.add(m.getStoreId());
                        }
                    }
                }
                if (list == null || list.isEmpty()) {
                    view.setState(true, false);
                } else {
                    view.setState(false, false);
                }
                view.refrushData(list == null ? new ArrayList<FileListModel>() : list, res.getTelTitle(),
                        res.getTelPeople());
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                view.setState(true, isNoNetWork);
            }
        }, FileListRes.class);
    }

    /** Sends a notice to the managers of the stores listed now. */
    public void gotoTalk() {
        TalkRequest request = new TalkRequest();
        request.appId = AppSystem.getInstance().getAppId();
        request.orgId = orgId;
        request.userId = ILoginService.getIntance().getLoginUserId();
        request.userAccount = ILoginService.getIntance().getAccount();
        request.storeIds = new ArrayList<String>(storeIds);
        HttpRequestUtils.postHttpData(request, HttpUtils.goTotalkUrl(), new ICallBack<FileListRes>() {
            @Override
            public void success(FileListRes res) {
                boolean ok = res != null && res.getIsSuccess();
                Toast.makeText(context, ok ? "通知已发送" : (res == null || TextUtils.isEmpty(res.getMessage())
                        ? "发送失败" : res.getMessage()), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                Toast.makeText(context, isNoNetWork ? "网络错误，稍后重试" : errMsg, Toast.LENGTH_SHORT).show();
            }
        }, FileListRes.class);
    }

    /** The fields of the list and filter requests; each chosen filter is added under its own key. */
    private JsonObject baseRequest() {
        JsonObject request = new JsonObject();
        request.addProperty("appId", AppSystem.getInstance().getAppId());
        request.addProperty("orgId", orgId);
        request.addProperty("userId", ILoginService.getIntance().getLoginUserId());
        request.addProperty("userAccount", ILoginService.getIntance().getAccount());
        return request;
    }

    static class TalkRequest {
        String appId;
        String orgId;
        String userId;
        String userAccount;
        List<String> storeIds;
    }

    /** Reply of the filters. */
    static class FilterRes {
        boolean IsSuccess;
        String Message;
        List<FilterTabModel> Data;
    }
}
