/*
 * Carries the sub-task, outcome title, rectification, organisation and user ids, plus a free-text
 * remark, for saving a patrol outcome. Instances are built only through the six-argument
 * constructor, and the setters can change fields afterwards.
 */
package com.jh.precisecontrolcom.patrol.model.req;

/**
 * Records the outcome (TitleId 1 pass, 2 rectify, 3 close, 4 supervision opinion) of a patrol sub-task.
 */
public class ReqSaveInspectResult {
    private String SubTaskId;
    /**
     * TitleId keeps the outcome code as a String, not an int.
     */
    private String TitleId;
    private String RectificationId;
    private String OrgId;
    private String UserId;
    private String Remark;

    /**
     * All six parameters are Strings, so passing them out of order still compiles. The order is
     * sub-task, title, rectification, org, user, remark.
     */
    public ReqSaveInspectResult(String subTaskId, String titleId, String rectificationId, String orgId, String userId, String remark) {
        this.SubTaskId = subTaskId;
        this.TitleId = titleId;
        this.RectificationId = rectificationId;
        this.OrgId = orgId;
        this.UserId = userId;
        this.Remark = remark;
    }

    public String getSubTaskId() {
        return SubTaskId;
    }

    public void setSubTaskId(String subTaskId) {
        this.SubTaskId = subTaskId;
    }

    public String getTitleId() {
        return TitleId;
    }

    public void setTitleId(String titleId) {
        this.TitleId = titleId;
    }

    public String getRectificationId() {
        return RectificationId;
    }

    public void setRectificationId(String rectificationId) {
        this.RectificationId = rectificationId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        this.OrgId = orgId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        this.Remark = remark;
    }
}
