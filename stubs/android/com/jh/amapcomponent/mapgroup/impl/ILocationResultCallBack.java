/* Stand-in for another component's interface: the answer of a GetLocationUtils request (AMap component). */
package com.jh.amapcomponent.mapgroup.impl;

public interface ILocationResultCallBack {
    /** GetLocationUtils holds the new fix. */
    void success();

    void fail();

    void timeOut();
}
