/*
 * Declares the results a store list presenter can deliver, as one success and one failure method
 * for each request. The requests are the list refresh, loading more, the Spel filter
 * configuration, the list display parameters, the filter data and the filter display data. Success
 * methods carry the parsed result object. Failure methods carry an error message and whether the
 * failure came from having no network.
 */
package com.jh.live.personals.callbacks;

import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.tasks.dtos.results.GetSpelFilterConfigRes;
import com.jh.live.tasks.dtos.results.GetStoreListShowParamsRes;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterDto;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterShowDto;
import com.jh.live.tasks.dtos.results.ResLiveStoreListDto;

/**
 * 门店列表callback
 *
 */

public interface ILiveStoreListCallback extends IBasePresenterCallback {
    /**
     * model 成功回调
     * @param result
     */
    void refreshListSuccess(ResLiveStoreListDto result);

    /**
     * model 失败回调
     * @param errMsg 错误提示
     * @param isNoNetWork 是否联网失败
     */
    void refreshListFail(String errMsg,boolean isNoNetWork);
    /**
     * The paging counterpart of the refresh pair, with the same failure arguments.
     */
    void loadMoreListSuccess(ResLiveStoreListDto result);
    void loadMoreListFail(String errMsg,boolean isNoNetWork);
    void getSpelFilterConfigSuccess(GetSpelFilterConfigRes result);
    void getSpelFilterConfigFail(String errMsg,boolean isNoNetWork);
    void getStoreListShowParamsSuccess(GetStoreListShowParamsRes result);
    void getStoreListShowParamsFail(String errMsg,boolean isNoNetWork);
    void getFilterSuccess(ResLiveStoreFilterDto result);
    void getFilterFail(String errMsg,boolean isNoNetWork);
    void getFilterShowSuccess(ResLiveStoreFilterShowDto result);
    void getFilterShowFail(String errMsg,boolean isNoNetWork);
}
