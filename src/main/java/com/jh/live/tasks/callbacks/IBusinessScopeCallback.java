/*
 * Listener for a business scope request, given the parsed data on success or a message and offline
 * flag on failure.
 */
package com.jh.live.tasks.callbacks;

import com.jh.live.tasks.dtos.results.EntityBusinessScopeDto;

/**
 * 经营范围的请求结果
 */
public interface IBusinessScopeCallback {

    void businessScopeSuccess(EntityBusinessScopeDto data);

    void businessScopeFail(String msg, boolean isNoNetWork);
}
