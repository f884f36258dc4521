package com.jh.jhsetting.iview;

/**
 * The settings home as SettingNewPresenter sees it: whether the OA rows show, and a refresh of the
 * cache size.
 */
public interface ISettingNewCallback {
    void isOrgUser();

    void isNotOrgUser();

    void refreshCache();
}
