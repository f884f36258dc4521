/*
 * Callbacks a settle-in screen implements so the code loading its data can show or hide a loading
 * message, report a failure, and deliver reply stores, entrance lists and a province-and-city
 * code.
 */
package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.settledIn.entity.ResBusinessReplyData;
import com.jh.einfo.settledIn.entity.StoreEnterEntranceDto;

import java.util.List;

public interface EasySettleEntrancesView {

    void showLoadDataMes(String mes);

    void hidenLoadDataMes();

    void showLoadDataFailView(String mes, boolean isNoNetWork);

    /**
     * 获取回访的店铺数据
     * @param listData
     */
    void getReplyStores(List<ResBusinessReplyData> listData);

    void getUsedAndMoreDataSuccess(List<StoreEnterEntranceDto> list);

    void getProvinceAndCityCodeSuccess(String code);

}
