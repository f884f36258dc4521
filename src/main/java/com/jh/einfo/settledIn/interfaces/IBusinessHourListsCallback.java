package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.settledIn.entity.ResAddBusinessHourDto;
import com.jh.einfo.settledIn.entity.ResDelBusinessHourDto;
import com.jh.einfo.settledIn.entity.ResGetBusinessHourDto;
import com.jh.einfo.settledIn.entity.ResGetBusinessHourNewDto;

/** Told the results of the business-hours requests. */
public interface IBusinessHourListsCallback extends IBasePresenterCallback {
    void getSuccessed(ResGetBusinessHourDto data);

    void getSuccessed(ResGetBusinessHourNewDto data);

    void getFailed(String msg, boolean isNoNetWork);

    void addSuccessed(ResAddBusinessHourDto data);

    /** The business hours of an entity were saved as the given text. */
    void addSuccessedNew(String time);

    void addFailed(String msg, boolean isNoNetWork);

    void deleteSuccessed(ResDelBusinessHourDto data);

    void deleteSuccessed(String time);

    void deleteFailed(String msg, boolean isNoNetWork);
}
