/*
 * Listener for a staff publicity request, given the parsed data on success or a message and
 * offline flag on failure.
 */
package com.jh.live.tasks.callbacks;

import com.jh.live.tasks.dtos.results.ResUserPublicityDto;

/**
 * 人员公示的请求结果
 */
public interface IUserPublicityCallback {

    void userPublicitySuccess(ResUserPublicityDto data);

    void userPublicityFail(String msg, boolean isNoNetWork);
}
