/*
 * Its methods cover a load cycle: show a loading message, hide it, then set the entrance list or
 * show a failure view.
 */
package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.settledIn.entity.StoreEnterEntranceDto;

import java.util.List;

/** The settle-in entrance screen. */
public interface IStoreEnterEntrances {
    void showLoadDataMes(String mes);

    void hidenLoadDataMes();

    void setData(List<StoreEnterEntranceDto> dtos);

    void showLoadDataFailView(String errorMsg, boolean isNetErr);
}
