/*
 * Sends the user into the device list, either through checks and a store picker (viewActivity) or
 * straight to a known store (toStartActivity). viewActivity checks the network first, then the
 * login, then asks ImplerControl for an ISelectStoreCallback implementation. That implementation
 * opens a store picker and reports back through IGetStoreList; a chosen store opens
 * DeviceListActivity with the store's id and org id. The context is kept in a field because those
 * callbacks run later and use it for toasts and navigation.
 */
package com.jh.device.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.net.NetStatus;

/**
 * 智能设备
 *
 */
public class StartDeviceListActivity {
    private Context context;

    public void viewActivity(Context context) {
        // The context is stored before the null check so that the anonymous callbacks read this
        // same context; a null context makes the whole call do nothing.
        this.context = context;
        if (this.context != null) {
            // 判断网络是否可用
            if (!NetStatus.hasNet(this.context)) {
                // With no network the user only gets a toast; no login or picker step is tried.
                BaseToastV.getInstance(this.context)
                        .showToastShort("无网络连接，请检查网络！");

            } else if (ILoginService.getIntance().isUserLogin()) {
                // 判断是否登录
                ISelectStoreCallback inter = (ISelectStoreCallback) ImplerControl
                        .getInstance().getImpl(LiveContants.LIVECOMCONTANTS,
                                "ISelectStoreCallback", null);
                // A null implementation means the store-selection component cannot be reached, so
                // the user gets a "not enabled" toast instead of the picker.
                if (inter != null) {
                    inter.startNetStoreListActivity(context, "选择门店", false, false,15, new IGetStoreList() {

                        @Override
                        public void getStoreListSuccess(StoreBaseInfo infos) {
                            // A null store from the picker is treated as having no permission to
                            // enter, and no navigation happens.
                            if (infos != null) {

                                DeviceListActivity.startDeviceListActivity(StartDeviceListActivity.this.context,infos.getStoreId(), infos.getOrgId());

                            } else {
                                BaseToastV.getInstance(StartDeviceListActivity.this.context).showToastShort("没有权限进入");
                            }
                        }

                        @Override
                        public void getStoreListFail(String errMsg,boolean isNoNetWork) {
                            // The same no-network toast is shown on every failure, whatever errMsg
                            // and isNoNetWork hold.
                            BaseToastV.getInstance(StartDeviceListActivity.this.context)
                                    .showToastShort("无网络连接，请检查网络！");
                        }
                    });
                } else {
                    BaseToastV.getInstance(this.context).showToastShort("未开通此业务");

                }
            } else {
                // 没登录跳转到登录界面
                context.startActivity(new Intent(this.context,
                        LoginActivity.class));
            }
        }
    }

    /**
     * 直接跳转到设备界面
     *
     * @param edit    是否可编辑
     */
    public void toStartActivity(Context context, boolean edit, String storeId) {
        // An empty or null store id stops here with a toast, so DeviceListActivity is never opened
        // without a store.
        if (!TextUtils.isEmpty(storeId)) {
            Intent tent = new Intent(context, DeviceListActivity.class);
            tent.putExtra("storeId", storeId);
            tent.putExtra("isEdit", edit);
            context.startActivity(tent);
        } else {
            BaseToastV.getInstance(context)
                    .showToastShort("未获取到门店信息");
        }
    }
}
