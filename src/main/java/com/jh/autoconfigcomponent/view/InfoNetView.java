package com.jh.autoconfigcomponent.view;

import com.jh.autoconfigcomponent.network.responsebody.ResponseRoleInfoByOrgId;
import com.jh.autoconfigcomponent.network.responsebody.ResponseStore;
import com.jh.autoconfigcomponent.network.responsebody.ResponseStoreSignInfo;
import com.jh.precisecontrolinterface.model.ResChangeStore;

/**
 * Receives the results of MineInfoPresenter: the user's stores, a store's index data and the roles
 * of an organisation.
 */
public interface InfoNetView {
    void onStoreSuccess(ResponseStore storeInfo);

    void onStoreFail(boolean isNetWork, String desc);

    void onSignSuccess(ResponseStoreSignInfo signInfo);

    void onSigntFail(boolean isNetWork, String desc);

    void onRoleSuccess(ResponseRoleInfoByOrgId roleByOrgId, ResChangeStore.DataBean changeStore);

    void onRoletFail(boolean isNetWork, String desc);
}
