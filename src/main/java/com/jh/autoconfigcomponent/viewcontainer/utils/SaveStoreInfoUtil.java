/*
 * Copies a selected store's details into a StoreBaseInfo and hands it to an ISelectStoreCallback
 * implementation looked up through ImplerControl. The lookup result is cached in a field once it
 * is found; while the lookup returns null, nothing is saved and it is retried on the next call.
 * The record is passed twice: through saveStoreInfo, then through saveStoreInfoByType with the
 * caller's bizType.
 */
package com.jh.autoconfigcomponent.viewcontainer.utils;

import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.precisecontrolinterface.model.ResChangeStore;

public class SaveStoreInfoUtil {

    private ISelectStoreCallback iSelectStoreCallback;

    public void saveStroeData(ResChangeStore.DataBean mSelfShop, String bizType) {
        if (iSelectStoreCallback == null) {
            iSelectStoreCallback = (ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
        }
        if (iSelectStoreCallback != null) {
            StoreBaseInfo info = new StoreBaseInfo();
            info.setShopAppId(mSelfShop.getStoreAppId());
            info.setAppId(AppSystem.getInstance().getAppId());
            info.setStoreName(mSelfShop.getStoreName());
            info.setStoreId(mSelfShop.getStoreId());
            info.setOrgId(mSelfShop.getOrgId());
            // Concatenating with an empty string turns the status value into its String form.
            info.setStoreStatus(mSelfShop.getStatus() + "");
            info.setStoreUrl(mSelfShop.getStoreImg());
            info.setOperateId(mSelfShop.getOperateId());
            info.setLatitude(mSelfShop.getLatitude());
            info.setLongitude(mSelfShop.getLongitude());
            iSelectStoreCallback.saveStoreInfo(info);
            iSelectStoreCallback.saveStoreInfoByType(info, bizType);
        }
    }
}
