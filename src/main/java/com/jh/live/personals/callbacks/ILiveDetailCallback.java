package com.jh.live.personals.callbacks;

import com.jh.live.bases.IBasePresenterCallback;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResLiveDetailDto;
import com.jh.live.tasks.dtos.results.ResJHLiveAuthKeyDto;

/**
 * Results of the live detail screen: the live's detail and its play auth key.
 */
public interface ILiveDetailCallback extends IBasePresenterCallback {
    void getLiveDetailSuccessed(ResLiveDetailDto data);

    void getLiveDetailFailed(String errMsg, boolean isNoNetWork);

    void getJHLiveAuthKeySuccessed(ResJHLiveAuthKeyDto data);

    void getJHLiveAuthKeyFailed(String errMsg, boolean isNoNetWork);
}
