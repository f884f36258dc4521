/*
 * Lets a caller obtain the store the current user works in. A cached StoreBaseInfo for the user is
 * returned at once; otherwise the store list is fetched over the network while a progress dialog
 * shows. A single store is picked, cached and returned automatically. Zero or several stores, or
 * an unsuccessful reply, open StoreEditListActivity so the user can choose, and that screen
 * receives the caller's callback. Cache entries are stored in PBSharedUtils as JSON, keyed by the
 * last logged-in user id, with a separate entry for each business type.
 */
package com.jh.live.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.live.activitys.StoreEditListActivity;
import com.jh.live.tasks.GetBusStoreRelatListTask;
import com.jh.live.tasks.callbacks.ICallBack;
import com.jh.live.tasks.dtos.requests.ReqStoreListDto;
import com.jh.live.tasks.dtos.results.RelatiListDto;
import com.jh.live.tasks.dtos.results.ResBusStoreRelatDto;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.publicintelligentsupersion.utils.PBSharedUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.util.GsonUtil;

import java.util.List;

/**
 * 门店选择接口实现类
 */
public class GotoStoreEditListActivity implements ISelectStoreCallback {


    @Override
    public void startNetStoreListActivity(final Context context, final String title, final boolean isAdd, final boolean isItemState, final int httpState, final IGetStoreList callback) {
        // A cached store cuts the request short, so a fresh list is fetched only when this user's
        // cache entry is missing or empty.
        final StoreBaseInfo baseInfo = getStoreInfo();
        if(baseInfo != null){
            callback.getStoreListSuccess(baseInfo);
            return;
        }
        final ProgressDialog progressDialog = ProgressDialogUtils.getDialog(context, "加载中...");
        progressDialog.show();
        doTask(context, title, isAdd, isItemState, httpState, callback,progressDialog);

    }

    private void doTask(final Context context, final String title, final boolean isAdd, final boolean isItemState, final int httpState, final IGetStoreList callback, final ProgressDialog progressDialog) {
        // The task gets the application context, while the caller's context is used only for the
        // dialog and for the finishing check below.
        GetBusStoreRelatListTask task = new GetBusStoreRelatListTask(AppSystem.getInstance().getContext(), new ICallBack<ResBusStoreRelatDto>() {
            @Override
            public void success(ResBusStoreRelatDto resBusStoreRelatDtoNet) {
                // The dialog is dismissed before the finishing check, so it does not stay on
                // screen when the result is dropped.
                progressDialog.dismiss();
                if(context instanceof Activity){
                    Activity context1 = (Activity)context;
                    boolean isFinish = false;
                    // After the instanceof check context1 cannot be null, so isFinish equals
                    // isFinishing(). isDestroyed() exists only from API 17, hence the version
                    // branch. When the activity is gone, no callback is called at all.
                    isFinish = !(context1 != null && !context1.isFinishing());
                    if (Build.VERSION.SDK_INT >= 17) {
                        if (isFinish || context1.isDestroyed()) {
                            return;
                        }
                    } else if (isFinish) {
                        return;
                    }
                }

                if(resBusStoreRelatDtoNet != null){
                    if (resBusStoreRelatDtoNet.isIsSuccess()) {
                        List<RelatiListDto> datas = resBusStoreRelatDtoNet.getDatas();
                        if (datas != null && datas.size() > 0) {
                            // Exactly one store is treated as the user's store: it is marked admin
                            // and cached, so the next call returns it without a request.
                            if (datas.size() == 1){
                                StoreBaseInfo infos = new StoreBaseInfo();
                                infos.setStoreId(datas.get(0).getStoreId());
                                infos.setStoreName(datas.get(0).getStoreName());
                                infos.setStoreStatus(datas.get(0).getIsFormal());
                                infos.setOrgId(datas.get(0).getOrgId());
                                infos.setAppId(datas.get(0).getAppId());
                                infos.setShopAppId(datas.get(0).getShopAppId());
                                infos.setStoreUrl(datas.get(0).getStoreUrl());
                                infos.setAdmin(true);
                                saveStoreInfo(infos);
                                callback.getStoreListSuccess(infos);
                            }else {
                                StoreEditListActivity.startNetActivity(title, isAdd, isItemState, datas, callback);
                            }
                        } else {
                            // An empty list and an unsuccessful reply both open the chooser with
                            // no data rather than calling the fail callback.
                            StoreEditListActivity.startNetActivity(title, isAdd, isItemState, null, callback);
                        }
                    } else {
                        StoreEditListActivity.startNetActivity(title, isAdd, isItemState, null, callback);
                    }
                }else {
                    // Only a null reply reaches getStoreListFail here, and it is reported as not
                    // being a network error.
                    callback.getStoreListFail("获取门店信息失败",false);
                }
            }

            @Override
            public void fail(String error, boolean isNetError) {
                progressDialog.dismiss();
                callback.getStoreListFail(error,isNetError);

            }
        }) {
            @Override
            public ReqStoreListDto initRequest() {
                // httpState is sent as the request type, together with the app id and the current
                // user's id and name.
                ReqStoreListDto reqStoreListDto = new ReqStoreListDto();
                reqStoreListDto.setAppId(AppSystem.getInstance().getAppId());
                reqStoreListDto.setUserId(ContextDTO.getCurrentUserId());
                reqStoreListDto.setUserName(ContextDTO.getUserName());
                reqStoreListDto.setType(httpState);
                return reqStoreListDto;
            }

        };
        JHTaskExecutor.getInstance().addTask(task);

    }


    /**
     * 启动选择门店列表界面
     */
    @Override
    public void startStoreListActivity(int whereIn) {
        StoreEditListActivity.startActivity(AppSystem.getInstance().getAppId(),whereIn);
    }

    @Override
    public void saveStoreInfo(StoreBaseInfo infos) {
        PBSharedUtils sharedUtils = PBSharedUtils.getInstance();
        // The key is store_cache_ plus the last user id, for example store_cache_u1 for user u1,
        // so each user on the device keeps a separate store.
        sharedUtils.saveObject("store_cache_"+ ILoginService.getIntance().getLastUserId(),GsonUtil.format(infos));
    }

    @Override
    public StoreBaseInfo getStoreInfo() {
        PBSharedUtils sharedUtils = PBSharedUtils.getInstance();
        String st = sharedUtils.getObject("store_cache_"+ ILoginService.getIntance().getLastUserId(),null, String.class);
        StoreBaseInfo storeInfo = null;
        // A missing or empty entry returns null without any parsing.
        if(!TextUtils.isEmpty(st))
            storeInfo = GsonUtil.fromJson(st,StoreBaseInfo.class);
        return storeInfo;
    }

    @Override
    public void saveStoreInfoByType(StoreBaseInfo infos, String businessType) {
        PBSharedUtils sharedUtils = PBSharedUtils.getInstance();
        // Appends _ and the business type to the key, for example store_cache_u1_food, so entries
        // per type never overwrite the plain entry written by saveStoreInfo.
        sharedUtils.saveObject("store_cache_"+ ILoginService.getIntance().getLastUserId()+"_" + businessType,GsonUtil.format(infos));
    }

    @Override
    public StoreBaseInfo getStoreInfoByType(String businessType) {
        PBSharedUtils sharedUtils = PBSharedUtils.getInstance();
        String st = sharedUtils.getObject("store_cache_"+ ILoginService.getIntance().getLastUserId()+"_" + businessType,null, String.class);
        StoreBaseInfo storeInfo = null;
        if(!TextUtils.isEmpty(st))
            storeInfo = GsonUtil.fromJson(st,StoreBaseInfo.class);
        return storeInfo;
    }

    @Override
    public void startStoreListActivityForResult(String appId, int whereIn, int reqCode) {
        StoreEditListActivity.startActivityForResult(appId, whereIn, reqCode);
    }
}
