/*
 * View-side callbacks of the store list, with one success and one failure method per request:
 * refreshing the list, loading more, filters, filter display, list display parameters and the spel
 * filter configuration. Refresh and load-more both deliver a ResLiveStoreListDto, so the view can
 * tell them apart only by which method is called. Every failure carries a message and the
 * isNoNetWork flag.
 */
package com.jh.live.fragments.callbacks;

import com.jh.live.bases.IBaseViewCallback;
import com.jh.live.tasks.dtos.results.GetSpelFilterConfigRes;
import com.jh.live.tasks.dtos.results.GetStoreListShowParamsRes;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterDto;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterShowDto;
import com.jh.live.tasks.dtos.results.ResLiveStoreListDto;

/**
 * View side of the store list.
 */
public interface ILiveStoreListViewCallback extends IBaseViewCallback {
    void refreshListSuccess(ResLiveStoreListDto datas);

    void refreshListFail(String msg, boolean isNoNetWork);

    void loadMoreListSuccess(ResLiveStoreListDto datas);

    void loadMoreListFail(String msg, boolean isNoNetWork);

    void getFilterSuccess(ResLiveStoreFilterDto datas);

    void getFilterFail(String msg, boolean isNoNetWork);

    void getFilterShowSuccess(ResLiveStoreFilterShowDto datas);

    void getFilterShowFail(String msg, boolean isNoNetWork);

    void getStoreListShowParamsSuccess(GetStoreListShowParamsRes res);

    void getStoreListShowParamsFail(String msg, boolean isNoNetWork);

    void getSpelFilterConfigSuccess(GetSpelFilterConfigRes res);

    void getSpelFilterConfigFail(String msg, boolean isNoNetWork);
}
