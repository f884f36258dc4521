package com.jh.live.auth.callbacks;

import com.jh.live.auth.dtos.result.ResGroupsOfUserDto;
import com.jh.live.auth.dtos.result.ResLiveAuthDto;

import java.util.List;

/**
 * Fetches the permission for one live again: the caller names the store and live and what it
 * knows already, and gets the new check result with the fresh permission and groups.
 */
public interface IRefreshAuthCallback {
    String getStoreId();

    String getLiveId();

    ResLiveAuthDto getLiveAuth();

    List<ResGroupsOfUserDto.ContentBean> getUserGroups();

    void refreshSuccessed(int checkAuth, ResLiveAuthDto auth, List<ResGroupsOfUserDto.ContentBean> userGroups);

    void refreshFailedByNoLogin();

    void refreshFailed(String msg, boolean isNoNetWork);
}
