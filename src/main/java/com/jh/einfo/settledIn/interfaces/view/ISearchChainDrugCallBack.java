/*
 * Returns a pharmacy-chain search result or a plain error message, and extends no base callback.
 */
package com.jh.einfo.settledIn.interfaces.view;

import com.jh.einfo.settledIn.entity.ResChainDrugListDto;

/** The pharmacy-chain search screen. */
public interface ISearchChainDrugCallBack {
    void getChainDrugListSuccess(ResChainDrugListDto chainDrugDto);

    void getChainDrugListError(String msg);
}
