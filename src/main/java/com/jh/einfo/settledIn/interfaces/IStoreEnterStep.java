/*
 * Uses the same four load-cycle methods as IStoreEnterEntrances, but sets a list of steps instead
 * of entrances.
 */
package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.settledIn.entity.StoreEnterStepDto;

import java.util.List;

/** The step list of a store's settle-in. */
public interface IStoreEnterStep {
    void showLoadDataMes(String mes);

    void hidenLoadDataMes();

    void setData(List<StoreEnterStepDto> dtos);

    void showLoadDataFailView(String errorMsg, boolean isNetErr);
}
