package com.jh.autoconfigcomponent.view;

import com.jh.autoconfigcomponent.network.responsebody.ResponseManageNormal;

/**
 * Receives the menu list of the normal, horizontal and vertical menu sections (ManageVerticalPresenter).
 */
public interface ManageVerticalView {
    void onGetMenuVerticalSuccess(ResponseManageNormal response);

    void onManageFail(boolean isNetwork, String err);
}
