package com.jh.einfo.displayInfo.personals.callbacks;

import com.jh.einfo.displayInfo.tasks.dtos.results.GetCommentPermissionsRes;

/** Told what the user may do with a store's comments. */
public interface IGetCommentPermissionsCallBack {
    void getCommentPermissionsSuccessed(GetCommentPermissionsRes data);

    void getCommentPermissionsFailed(String msg, boolean isNoNetWork);
}
