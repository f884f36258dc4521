/*
 * Gives the qualification screen the same four results and types as ISubmitQualificationsCallback,
 * so each presenter callback maps one-to-one onto a method here.
 */
package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.settledIn.net.resp.ResQualificationsDto;
import com.jh.einfo.settledIn.net.resp.StoreExInfoRes;

/** The qualification (aptitude) step. */
public interface ISubmitQualificationsViewCallback extends IBaseViewCallback {
    void submitQualificationsSuccessed(StoreExInfoRes data);

    void submitQualificationsFailed(String msg, boolean isNoNetWork);

    void requestQualificationsSuccessed(ResQualificationsDto data);

    void requestQualificationsFailed(String msg, boolean isNoNetWork);
}
