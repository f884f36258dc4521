package com.jh.live.personals.callbacks;

import com.jh.einfo.displayInfo.tasks.dtos.results.GetCommentPermissionsRes;

/**
 * Whether the user may comment on a store.
 */
public interface IGetCommentPermissionsCallBack {
    void getCommentPermissionsSuccessed(GetCommentPermissionsRes data);

    void getCommentPermissionsFailed(String error, boolean isNetError);
}
