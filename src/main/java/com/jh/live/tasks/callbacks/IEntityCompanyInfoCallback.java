/*
 * Listener for a company information request, given the parsed data on success or a message and an
 * isNetError flag on failure.
 */
package com.jh.live.tasks.callbacks;

import com.jh.live.tasks.dtos.results.EntityCompanyInfoDto;

/**
 * 主体单位信息的请求结果
 */
public interface IEntityCompanyInfoCallback {

    void entityCompanySuccess(EntityCompanyInfoDto data);

    void entityCompanyfail(String msg, boolean isNetError);
}
