/*
 * Results for the integral store list screen. Refreshing and loading more each have their own
 * success and failure method.
 */
package com.jh.live.personals.callbacks;

import com.jh.live.tasks.dtos.IntegralStoreDto;
import java.util.List;

/**
 * The integral store list screen.
 */
public interface IIntegralStore {
    void refreshListSuccess(List<IntegralStoreDto> datas);

    void refreshListFail(String msg, boolean isNoNetWork);

    void loadMoreListSuccess(List<IntegralStoreDto> datas);

    void loadMoreListFail(String msg, boolean isNoNetWork);
}
