package com.jh.autoconfigcomponent.interfaces;

/**
 * What PBaseModel reports to its presenter: the signed-in user's info loaded or failed.
 */
public interface IPBaseCallback extends IBasePresenterCallback {
    void initUserInfoSuccess();

    void initUserInfoError(String msg);
}
