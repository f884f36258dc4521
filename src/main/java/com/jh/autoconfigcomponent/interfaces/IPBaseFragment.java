package com.jh.autoconfigcomponent.interfaces;

/**
 * The view of PBasePresenter: user info results and sign-in changes.
 */
public interface IPBaseFragment extends IBaseViewCallback {
    void initUserInfoSuccess();

    void initUserInfoError(String msg);

    void logout(String userId);

    void login(String userId, boolean isAnon);
}
