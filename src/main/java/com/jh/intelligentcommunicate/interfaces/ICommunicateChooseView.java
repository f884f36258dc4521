package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.area.data.AreaInfoMessage;
import com.jh.intelligentcommunicate.dto.result.ChooseConditionRes;
import com.jh.intelligentcommunicate.dto.result.GetPartWithFormRes;
import com.jh.intelligentcommunicate.model.ChooseStoreModel;

import java.util.List;

/**
 * The store choice of a new notice: the filter conditions, the areas, the matching stores and
 * their count, and the loading / empty states.
 */
public interface ICommunicateChooseView {
    void resetView();

    void setChooseConditionData(List<ChooseConditionRes.BookBlockList> chooseCondition);

    void setChooseData(List<ChooseStoreModel> chooseStoreInfos, boolean isSearch);

    void setChooseAreaData(AreaInfoMessage areaData);

    void setChooseAreaData(GetPartWithFormRes part);

    /** isShow: show the empty state; isNet: because the network failed. */
    void setState(boolean isShow, boolean isNet);

    void setStoreNum(int storeNum);
}
