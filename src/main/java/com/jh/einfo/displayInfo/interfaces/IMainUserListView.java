package com.jh.einfo.displayInfo.interfaces;

import com.jh.einfo.displayInfo.tasks.dtos.results.ResGetMaintainUsers;

/** The staff list of a maintenance unit. */
public interface IMainUserListView {
    void getMedicinalPresonListSuccess(ResGetMaintainUsers result);

    void getMedicinalPresonListError(String errMsg);
}
