package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.dto.result.PeopleListDetailsRes;

/**
 * The people matching the chosen roles, one page at a time.
 */
public interface IGetChoosePeopleListDetailsView {
    void getChoosePeopleListSuccess(PeopleListDetailsRes data);

    void getChoosePeopleListFail(String errorMsg, boolean isNoNet);
}
