package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.dto.result.ChoseStoreRes;

/**
 * The stores matching the chosen conditions, one page at a time.
 */
public interface IGetChooseStoreListView {
    void setChooseData(ChoseStoreRes data);

    void getChooseDataFail(String errorMsg, boolean isNoNet);
}
