package com.jh.einfo.displayInfo.tasks.dtos.requests;

/** Asks what the user may do with a store's comments. */
public class GetCommentPermissionsReq {
    private GetCommentPermissionsParam Param;

    public GetCommentPermissionsParam getParam() {
        return Param;
    }

    public void setParam(GetCommentPermissionsParam param) {
        this.Param = param;
    }

}
