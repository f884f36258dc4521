package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.dto.result.ChoosePeopleListRes;

/**
 * The roles a notice can be sent to.
 */
public interface IGetChoosePeopleListView {
    void getChoosePeopleListSuccess(ChoosePeopleListRes data);

    void getChoosePeopleListFail(String errorMsg, boolean isNoNet);
}
