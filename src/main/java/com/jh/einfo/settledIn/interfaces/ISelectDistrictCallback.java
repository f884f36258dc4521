/*
 * Reports to a presenter the area list for a level, or a failure message with a no-network flag.
 */
package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.settledIn.net.resp.ResDistrictInfoDto;

/** Told the areas of a level. */
public interface ISelectDistrictCallback extends IBasePresenterCallback {
    void successed(ResDistrictInfoDto data);

    void failed(String msg, boolean isNoNetWork);
}
