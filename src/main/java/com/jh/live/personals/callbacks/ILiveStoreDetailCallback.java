/*
 * Results of two store requests, the store's detail and its online time. Each failure carries a
 * message and a no-network flag.
 */
package com.jh.live.personals.callbacks;

import com.jh.live.tasks.dtos.results.ResGetStoreOnLineTimesDto;
import com.jh.live.tasks.dtos.results.ResLiveStoreNewDetailDto;

/**
 * 门店详情与在线时长的请求结果
 */
public interface ILiveStoreDetailCallback {

    void getLiveDetailSuccessed(ResLiveStoreNewDetailDto data);

    void getLiveDetailFailed(String msg, boolean isNoNetWork);

    void getLiveOnLineTimeSuccessed(ResGetStoreOnLineTimesDto data);

    void getLiveOnLineTimeFailed(String msg, boolean isNoNetWork);
}
