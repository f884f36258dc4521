package com.jh.autoconfigcomponent.view;

import com.jh.autoconfigcomponent.network.responsebody.ResponseManage;
import com.jh.autoconfigcomponent.network.responsebody.ResponseManageSrc;

/**
 * Receives the results of MineManagePresenter: the menu list of a section, the selectable menus
 * and the result of saving the user's menu choice.
 */
public interface ManageGetView {
    void onGetMenuManageSuccess(ResponseManage response);

    void onGetMenuManageSrcSuccess(ResponseManageSrc response);

    void onSaveMenuManageSuccess(ResponseManage response);

    void onManageFail(boolean isNetwork, String err);
}
