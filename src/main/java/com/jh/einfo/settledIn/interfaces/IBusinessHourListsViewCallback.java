/*
 * Lets the business-hours screen receive each outcome of getting, adding and deleting hours. Each
 * success comes in two forms: a typed reply, or a string for add and delete. Every failure carries
 * a message and whether the network was missing.
 */
package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.settledIn.entity.ResAddBusinessHourDto;
import com.jh.einfo.settledIn.entity.ResDelBusinessHourDto;
import com.jh.einfo.settledIn.entity.ResGetBusinessHourDto;
import com.jh.einfo.settledIn.entity.ResGetBusinessHourNewDto;

/** The business-hours screens. */
public interface IBusinessHourListsViewCallback extends IBaseViewCallback {
    void getSuccessed(ResGetBusinessHourDto data);

    void getSuccessed(ResGetBusinessHourNewDto data);

    /**
     * isNoNetWork separates a missing connection from other failures, so the screen can treat each
     * one apart.
     */
    void getFailed(String msg, boolean isNoNetWork);

    void addSuccessed(ResAddBusinessHourDto data);

    void addSuccessed(String data);

    void addFailed(String msg, boolean isNoNetWork);

    void deleteSuccessed(ResDelBusinessHourDto data);

    void deleteSuccessed(String data);

    void deleteFailed(String msg, boolean isNoNetWork);
}
