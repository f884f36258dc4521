/*
 * Opens the map management screens and builds store detail views for other modules. The governance
 * entry needs a login, saves the selected org id to shared preferences and posts a role request.
 * The returned role code picks map mode 1 or 2, and any other outcome ends in a permission toast.
 * The store entry only checks login and opens mode 3, while getStoreDetailArenView returns a view
 * chosen by a type string.
 */
package com.jh.precisecontrolcom.common.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.jh.app.util.BaseToast;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.activitys.MapGoverManagerActivity;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.common.model.req.ReqGetRole;
import com.jh.precisecontrolcom.common.model.res.ResGetRole;
import com.jh.precisecontrolcom.common.utils.MapViewUtils;
import com.jh.precisecontrolcom.common.utils.SharedPPreciseUtils;
import com.jh.precisecontrolcom.common.views.LiveStoreDetailView;
import com.jh.precisecontrolcom.common.views.LiveStoreGovernManagerDetailView;
import com.jh.precisecontrolcom.common.views.LiveStorePreciseTablView;
import com.jh.precisecontrolcom.common.views.LiveStoreTasklView;
import com.jh.precisecontrolinterface.interfaces.IMapPrecise;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;

public class MapPriciseAchieve implements IMapPrecise {

    @Override
    public void startMapGoverManager(Context context,final String title) {
        startGoverActivity(context,title);
    }

    public void startGoverActivity(final Context context, final String title) {
        // A logged-out user is sent to the login screen and nothing else runs; the start goes
        // through the application context, which is why FLAG_ACTIVITY_NEW_TASK is set.
        if (!ILoginService.getIntance().isUserLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppSystem.getInstance().getContext().startActivity(intent);
            return;
        }
        final ProgressDialog progressDialog = ProgressDialogUtils.getDialog(context, "加载中...");
        progressDialog.show();
        //获取当前选中的orgId。（属部区域），保存到sp里面
        MapViewUtils.saveOrgIdToSP();
        // Reads "orgId" only after saveOrgIdToSP has written it, so the request carries the value
        // just saved.
        String org = SharedPPreciseUtils.getInstance().getString("orgId");
        String useId = ILoginService.getIntance().getLastUserId();
        ReqGetRole reqGetRole = new ReqGetRole(org, useId, AppSystem.getInstance().getAppId());
        HttpRequestUtils.postHttpData(reqGetRole, HttpUrls.getRoleUrl(), new ICallBack<ResGetRole>() {
            @Override
            public void success(ResGetRole obj) {
                // The response is acted on only while the dialog is still showing; if it was
                // dismissed before the reply arrived, the result is dropped with no navigation and
                // no toast.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    if (obj != null && obj.getIsSuccess()) {
                        if (obj.getContent() != null && obj.getContent().getHasRole()) {
                            ResGetRole.Content content = obj.getContent();
                            String contentSt = GsonUtils.format(content);
                            // The role content is cached under "RoleCode" before the code is
                            // checked, so it is stored even when the code is empty or matches none
                            // of the values below.
                            SharedPPreciseUtils.getInstance().save("RoleCode", contentSt);
                            if(content != null && !TextUtils.isEmpty(content.getRoleCode())){

                                String roleCode = content.getRoleCode();
                                // Codes are matched ignoring case: the first two open mode 1 and
                                // the three in the next branch open mode 2, and each branch
                                // returns so the permission toast below is skipped.
                                if(roleCode.equalsIgnoreCase("JianChaAdmin") || roleCode.equalsIgnoreCase("ZhiFaWork")){
                                    //执法的直接进入地图管控页面
                                    MapGoverManagerActivity.startMapBaseManagerActivity(context, 1, title);
                                    return;

                                }else if(roleCode.equalsIgnoreCase("XunChaWork") || roleCode.equalsIgnoreCase("XieChaAdmin") || roleCode.equalsIgnoreCase("XieChaWork")){
                                    //巡协查的进入品质巡查
                                    MapGoverManagerActivity.startMapBaseManagerActivity(context, 2, title);
                                    return;

                                }
                            }

                        }
                        // Reached when content is missing, hasRole is false, or the code is empty
                        // or unrecognised.
                        BaseToast.getInstance(context, "您还未开通此权限").show();

                    } else {
                        // Reached for a null or unsuccessful response.
                        BaseToast.getInstance(context, "您还未开通此权限").show();
                    }
                }
            }

            @Override
            public void fail(String error, boolean isNetWorkError) {
                // Unlike success, failure dismisses the dialog without checking whether it is
                // showing, and the toast text depends on whether the failure was a network error.
                progressDialog.dismiss();
                BaseToast.getInstance(context, isNetWorkError ? context.getResources().getString(R.string.no_network) : context.getResources().getString(R.string.net_work_exception)).show();

            }
        }, ResGetRole.class);

    }

    @Override
    public void startMapShopActivity(Context context, String title) {
        // Same login redirect as the governance entry, but no dialog or role request follows, and
        // mode 3 opens with a null title.
        if (!ILoginService.getIntance().isUserLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppSystem.getInstance().getContext().startActivity(intent);
            return;
        }
        //获取当前选中的orgId。（属部区域），保存到sp里面
        MapViewUtils.saveOrgIdToSP();
        //门店管控就直接进地图页面
        MapGoverManagerActivity.startMapBaseManagerActivity(context, 3, null);
    }

    @Override
    public View getStoreDetailArenView(Context context, String type, String appId, String storeId, String storeName, String businessId, String businessName, int valueStatus, String addressCurrent,String humanName,int itemPosition) {
       // type must be non-null; it is compared ignoring case against four names, each building a
       // fresh view helper that gets only the arguments it needs, and any other name returns null.
       if (type.equalsIgnoreCase("StoreSimpleInfo")) {
            LiveStoreDetailView detailView = new LiveStoreDetailView();
            return detailView.getView(context, storeId, storeName, addressCurrent, businessId, businessName,valueStatus ,appId,humanName,itemPosition);

        } else if (type.equalsIgnoreCase("StoreTaskList")) {
            LiveStoreTasklView liveStoreTasklView = new LiveStoreTasklView();
            return liveStoreTasklView.getView(context, storeId);

        } else if (type.equalsIgnoreCase("StoreDetailButtons")) {
            LiveStorePreciseTablView buttonView = new LiveStorePreciseTablView();
            return buttonView.getView(context, storeId, storeName);

        } else if(type.equalsIgnoreCase("CityReportTaskDetail")){
            LiveStoreGovernManagerDetailView liveStoreGovernManagerDetailView = new LiveStoreGovernManagerDetailView();
            return liveStoreGovernManagerDetailView.getView(context,storeId);
        }

        return null;
    }
}
