/*
 * Results of the four requests behind a camera's playback: cloud storage, device ability, cached
 * record days and cached files. Unlike most callbacks here, this interface does not extend
 * IBasePresenterCallback, and its failures name their flag isNetworkError.
 */
package com.jh.live.personals.callbacks;

import com.jh.live.tasks.dtos.results.ResCacheQquFileDto;
import com.jh.live.tasks.dtos.results.ResEquCacheRecordsDto;
import com.jh.live.tasks.dtos.results.ResGetCloudStorageDto;
import com.jh.live.tasks.dtos.results.ResGetDeviceAbilityDto;

/**
 * Results of a camera's playback requests: cloud storage, ability, cached days and files.
 */
public interface IGetCacheEquFileCallback {
    void getCloudStorageSuccessed(ResGetCloudStorageDto dto);

    void getCloudStorageFailed(String msg, boolean isNetworkError);

    void getDeviceAbilitySuccessed(ResGetDeviceAbilityDto dto);

    void getDeviceAbilityFailed(String msg, boolean isNetworkError);

    void getCacheRecordsSuccessed(ResEquCacheRecordsDto dto);

    void getCacheRecordsFailed(String msg, boolean isNetworkError);

    void getCacheFileSuccessed(ResCacheQquFileDto dto);

    void getCacheFileFailed(String msg, boolean isNetworkError);
}
