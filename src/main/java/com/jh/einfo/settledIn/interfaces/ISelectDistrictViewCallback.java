/*
 * Gives the area picker the same two outcomes, with the same types, that ISelectDistrictCallback
 * gives a presenter.
 */
package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.settledIn.net.resp.ResDistrictInfoDto;

/** The area picker screen. */
public interface ISelectDistrictViewCallback extends IBaseViewCallback {
    void successed(ResDistrictInfoDto data);

    void failed(String msg, boolean isNoNetWork);
}
