/*
 * Opens the store detail screen, choosing which store to show from several sources in priority
 * order. viewActivity first requires a network. It then prefers a temporary store saved in shared
 * preferences. Otherwise, when GetParameterManager.isResetVigorous() holds, it uses the per-user
 * cached store, or queries related stores (type 13) and falls back to a second store list (type
 * 32) if none come back; otherwise it lets a logged-in user pick a store through a looked-up
 * ISelectStoreCallback, or sends them to login. Successful queries cache the first store through
 * saveStoreInfo, so getStoreInfo can skip the network next time.
 */
package com.jh.live.DependencyManage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.getparameter.GetParameterManager;
import com.jh.getparameter.GetParameterResponseDTO;
import com.jh.live.activitys.LiveStoreDetailActivity;
import com.jh.live.tasks.GetBusStoreNewListTask;
import com.jh.live.tasks.GetBusStoreRelatListTask;
import com.jh.live.tasks.callbacks.ICallBack;
import com.jh.live.tasks.dtos.requests.ReqStoreListDto;
import com.jh.live.tasks.dtos.results.RelatiListDto;
import com.jh.live.tasks.dtos.results.ResBusStoreRelatDto;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.net.NetStatus;
import com.jh.publicintelligentsupersion.utils.PBSharedUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.util.GsonUtil;

import java.util.List;

public class StartStoreDetailActivity {
    /**
     * Set on every viewActivity call; goToStoreActivity reads it for its toast, so viewActivity
     * must run before any path that reaches goToStoreActivity.
     */
    private Context context;

    /**
     * A null context makes the whole call do nothing; every branch below needs a context for
     * toasts, dialogs or starting activities.
     */
    public void viewActivity(Context mContext){
        this.context=mContext;
        if (context!=null) {
            // Without a network it stops here, before reading storage or starting any task, even
            // though the temporary and cached routes would not need the network.
            if (!NetStatus.hasNet(context)) {
                BaseToastV.getInstance(context)
                        .showToastShort("无网络连接，请检查网络！");
                return;
            }
            // The temporary store entry takes priority over every other route whenever its
            // storeAppId is non-empty.
            SharedPreferences sharedPreferences = mContext.getApplicationContext().getSharedPreferences("share_temporary_store_info", mContext.MODE_PRIVATE);
            if (!TextUtils.isEmpty(sharedPreferences.getString("storeAppId", ""))) {
                String storeAppId = sharedPreferences.getString("storeAppId", "");
                String storeId = sharedPreferences.getString("storeId", "");
                String storeName = sharedPreferences.getString("storeName", "");
                String storeUrl = sharedPreferences.getString("storeUrl", "");
                // Defaults to "0" so Integer.valueOf below still gets a number when the key is
                // missing; for example, a stored "1" becomes status 1.
                String storeStatus = sharedPreferences.getString("storeStatus", "0");
                String orgId = sharedPreferences.getString("orgId", "");
                String orgName = sharedPreferences.getString("orgName", "");
                // The current app id is passed as the shop app id, and latitude and longitude are
                // sent as empty strings because this entry stores no coordinates.
                LiveStoreDetailActivity.startActivity(storeAppId, storeId, AppSystem.getInstance().getAppId(), "", ""
                        , storeUrl, Integer.valueOf(storeStatus), storeName,0);
            } else {
                // In this branch nothing happens at all, with no toast, when the parameter DTO is
                // null or has an empty app id.
                if (GetParameterManager.isResetVigorous()){
                    GetParameterResponseDTO dto = GetParameterManager.getParameter();
                    if (dto != null && !TextUtils.isEmpty(dto.getAppId())) {
                        // The cached store for the last user id is tried first so the network
                        // query below is skipped after one successful lookup.
                        StoreBaseInfo infos=getStoreInfo();
                        if (infos!=null){
                            goToStoreActivity(infos);
                        }else {
                            // The dialog is handed to the task and dismissed in both its success
                            // and fail callbacks.
                            ProgressDialog progressDialog = ProgressDialogUtils.getDialog(context, "加载中...");
                            progressDialog.show();
                            goTosafeFoodStoreDeatil(context,dto.getAppId(),13,progressDialog);
                        }
                    }
                }else if (ILoginService.getIntance().isUserLogin()){
                    // The implementation is looked up at run time; a null result means no
                    // component provides it, which is reported as the business not being enabled.
                    ISelectStoreCallback inter = (ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
                    if (inter != null) {
                        inter.startNetStoreListActivity(mContext
                                , "选择门店", false, false,13, new IGetStoreList() {
                            @Override
                            public void getStoreListSuccess(StoreBaseInfo info) {
                                goToStoreActivity(info);
                            }

                            @Override
                            public void getStoreListFail(String errMsg, boolean isNoNetWork) {
                                // Shows the no-network message for every failure, ignoring both
                                // errMsg and isNoNetWork.
                                BaseToastV.getInstance(context)
                                        .showToastShort("无网络连接，请检查网络！");
                            }
                        });
                    }else {
                        BaseToastV.getInstance(context)
                                .showToastShort("未开通此业务");
                    }
                }else {
                    context.startActivity(new Intent(context,LoginActivity.class));
                }
            }
        }
    }

    /**
     * Queries the stores related to appId for the current user, with httpState as the request
     * type, on JHTaskExecutor. The callbacks run later, so they check that the Activity still
     * exists before touching the UI.
     */
    public void goTosafeFoodStoreDeatil(Context context, final String appId, final int httpState, ProgressDialog progressDialog) {
        GetBusStoreRelatListTask task = new GetBusStoreRelatListTask(
                AppSystem.getInstance().getContext(),
                new ICallBack<ResBusStoreRelatDto>() {
                    @Override
                    public void success(ResBusStoreRelatDto obj) {

                        progressDialog.dismiss();
                        // The dialog is dismissed before this guard, so it never stays open even
                        // when the Activity is gone and the result is dropped.
                        if (context instanceof Activity) {
                            Activity act = (Activity) context;
                            // True when the Activity is null or finishing.
                            boolean isFinish = (act != null && !act.isFinishing() ? false
                                    : true);
                            // Android 系统小于 17 时
                            if ((Build.VERSION.SDK_INT < 17)
                                    && isFinish) {
                                return;
                            }
                            // Android 系统不小于 17 时
                            if (isFinish || act.isDestroyed()) {
                                return;
                            }
                        }
                        if (obj != null) {
                            if (obj.isIsSuccess()) {
                                List<RelatiListDto> datas = obj.getDatas();
                                // Only the first entry is used: it is marked as admin, cached for
                                // this user and opened.
                                if (datas != null && datas.size() > 0) {
                                    StoreBaseInfo info = new StoreBaseInfo();
                                    info.setStoreId(datas.get(0).getStoreId());
                                    info.setStoreName(datas.get(0).getStoreName());
                                    // The store status here comes from the formal flag of the
                                    // entry.
                                    info.setStoreStatus(datas.get(0).getIsFormal());
                                    info.setOrgId(datas.get(0).getOrgId());
                                    info.setAppId(datas.get(0).getAppId());
                                    info.setShopAppId(datas.get(0).getShopAppId());
                                    info.setStoreUrl(datas.get(0).getStoreUrl());
                                    info.setAdmin(true);
                                    saveStoreInfo(info);
                                    goToStoreActivity(info);
                                } else {
                                    // An empty or null list is not treated as an error; a second
                                    // query with type 32 runs with its own new dialog.
                                    ProgressDialog progressDialog1 = ProgressDialogUtils
                                            .getDialog(context, "加载中...");
                                    progressDialog1.show();
                                    getSafeFoodStoreList(context,32,progressDialog1);
                                }
                            } else {
                                // A reply that reports failure and a null reply both end with the
                                // "store not found" toast.
                                BaseToastV.getInstance(context).showToastShort(
                                        "未找到门店");
                            }
                        } else {
                            BaseToastV.getInstance(context).showToastShort(
                                    "未找到门店");
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        progressDialog.dismiss();
                        // Server messages are shown as given; only an empty message falls back to
                        // the no-network text, whatever isNoNetWork says.
                        if(!TextUtils.isEmpty(errMsg)) {
                            BaseToastV.getInstance(context).showToastShort(
                                    errMsg);
                        }else {
                            BaseToastV.getInstance(context).showToastShort(
                                    "无网络连接，请检查网络！");
                        }
                    }
                }) {

            @Override
            public ReqStoreListDto initRequest() {
                ReqStoreListDto dto = new ReqStoreListDto();
                dto.setAppId(appId);
                dto.setUserId(ContextDTO.getCurrentUserId());
                dto.setUserName(ContextDTO.getUserName());
                dto.setType(httpState);
                return dto;
            }
        };
        JHTaskExecutor.getInstance().addTask(task);
    }

    /**
     * The fallback store list query, called only when the related-store query returns no entries.
     * Unlike the first query, it reads getData rather than getDatas and uses this app's id and the
     * user's account, and an empty result ends with a toast instead of another fallback.
     */
    private void getSafeFoodStoreList(Context context, int httpState, ProgressDialog progressDialog){
        GetBusStoreNewListTask task = new GetBusStoreNewListTask(
                AppSystem.getInstance().getContext(),
                new ICallBack<ResBusStoreRelatDto>(){

                    @Override
                    public void success(ResBusStoreRelatDto obj) {
                        progressDialog.dismiss();
                        if (context instanceof Activity) {
                            Activity act = (Activity) context;
                            boolean isFinish = (act != null && !act.isFinishing() ? false
                                    : true);
                            // Android 系统小于 17 时
                            if ((Build.VERSION.SDK_INT < 17)
                                    && isFinish) {
                                return;
                            }
                            // Android 系统不小于 17 时
                            if (isFinish || act.isDestroyed()) {
                                return;
                            }
                        }
                        if (obj != null) {
                            if (obj.isIsSuccess()) {
                                List<RelatiListDto> datas = obj.getData();
                                if (datas != null && datas.size() > 0) {
                                    StoreBaseInfo info = new StoreBaseInfo();
                                    info.setStoreId(datas.get(0).getStoreId());
                                    info.setStoreName(datas.get(0).getStoreName());
                                    // Status, shop app id and app id come from different fields
                                    // than in the related-store query: getStatus, getStoreAppId
                                    // and the running app's id.
                                    info.setStoreStatus(datas.get(0).getStatus());
                                    info.setOrgId(datas.get(0).getOrgId());
                                    info.setAppId(AppSystem.getInstance().getAppId());
                                    info.setShopAppId(datas.get(0).getStoreAppId());
                                    info.setStoreUrl(datas.get(0).getStoreUrl());
                                    // The coordinates are kept so goToStoreActivity can pass them
                                    // on; the related-store path does not set them.
                                    info.setLatitude(Double.valueOf(datas.get(0).getLatitude()));
                                    info.setLongitude(Double.valueOf(datas.get(0).getLongitude()));
                                    info.setAdmin(true);
                                    saveStoreInfo(info);
                                    goToStoreActivity(info);
                                } else {
                                    BaseToastV.getInstance(context).showToastShort(
                                            "未找到门店");
                                }
                            } else {
                                BaseToastV.getInstance(context).showToastShort(
                                        "未找到门店");
                            }
                        } else {
                            BaseToastV.getInstance(context).showToastShort(
                                    "未找到门店");
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        progressDialog.dismiss();
                        if(!TextUtils.isEmpty(errMsg)) {
                            BaseToastV.getInstance(context).showToastShort(
                                    errMsg);
                        } else {
                            BaseToastV.getInstance(context).showToastShort(
                                    "无网络连接，请检查网络！");
                        }
                    }
                }) {

            // The request carries the login account instead of the user name used by the
            // related-store request.
            @Override
            public ReqStoreListDto initRequest() {
                ReqStoreListDto dto = new ReqStoreListDto();
                dto.setAppId(AppSystem.getInstance().getAppId());
                dto.setUserId(ContextDTO.getCurrentUserId());
                dto.setType(httpState);
                dto.setUserAccount(ILoginService.getIntance().getAccount());
                return dto;
            }
        };
        JHTaskExecutor.getInstance().addTask(task);
    }

    /**
     * Stored as JSON under "store_cache_" plus the last user id, so each user who logs in on the
     * device keeps a separate cached store.
     */
    public void saveStoreInfo(StoreBaseInfo infos) {
        PBSharedUtils sharedUtils = PBSharedUtils.getInstance();
        sharedUtils.saveObject(
                "store_cache_"
                        + ILoginService.getIntance().getLastUserId(), GsonUtil.format(infos));
    }

    /**
     * Reads back the entry written by saveStoreInfo under the same per-user key; a missing or
     * empty value returns null, which makes viewActivity run the network query.
     */
    public StoreBaseInfo getStoreInfo() {
        PBSharedUtils sharedUtils = PBSharedUtils.getInstance();
        String st = sharedUtils.getObject("store_cache_"
                + ILoginService.getIntance().getLastUserId(), null,String.class);
        if(!TextUtils.isEmpty(st)) {
            return GsonUtil.fromJson(st, StoreBaseInfo.class);
        }
        return null;
    }

    /**
     * Latitude and longitude are turned into strings (30.5 becomes "30.5"), and the status is
     * converted with Integer.valueOf before the detail screen starts. A null store shows the
     * no-permission toast through the context field.
     */
    private void goToStoreActivity(StoreBaseInfo infos){
        if (infos!=null){
            LiveStoreDetailActivity.startActivity(infos.getAppId(), infos.getStoreId(),infos.getShopAppId()
                    , String.valueOf(infos.getLatitude()), String.valueOf(infos.getLongitude())
                    , infos.getStoreUrl(), Integer.valueOf(infos.getStoreStatus()), infos.getStoreName(),0);
        }
        else {
            BaseToastV.getInstance(context).showToastShort(
                    "没有权限进入");
        }
    }
}
