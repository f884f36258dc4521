package com.jh.precisecontrolcom.selfexamination.interfaces;

import com.jh.locationcomponentinterface.dto.LocationInfo;

/**
 * Result of a one-time location request made through GetLocationUtils: the address text and the
 * fix, a failure, or no fix within the time limit.
 */
public interface IInspectLocationResultCallBack {
    void success(String address, LocationInfo location);

    void fail();

    void timeOut();
}
