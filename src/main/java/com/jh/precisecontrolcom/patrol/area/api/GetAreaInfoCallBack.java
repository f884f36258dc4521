/*
 * Receives the outcome of the area list request: the parsed message, or the error text.
 */
package com.jh.precisecontrolcom.patrol.area.api;

import com.jh.intelligentcommunicate.area.data.AreaInfoMessage;

/**
 * Answer of GetAreaTask.
 */
public interface GetAreaInfoCallBack {
    void success(AreaInfoMessage areaInfoMessage);

    void fail(String errMsg);
}
