package com.jh.autoconfigcomponent.find;

import com.jh.authoritycomponentinterface.dto.StoreInfoForAuthority;

/**
 * Receives the results of FindAuthorityPresenter: whether the user may see the government menus,
 * and the store info that decides the store menus.
 */
public interface FindAuthorityView {
    void onAuthoritySuccess();

    void onAuthorityFail(boolean isNetwork, String err);

    void onAuthorityChangeStoreSuccess(StoreInfoForAuthority response);

    void onAuthorityChangeStoreFail(boolean isNetwork, String err);
}
