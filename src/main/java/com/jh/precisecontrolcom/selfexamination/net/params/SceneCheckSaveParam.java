/*
 * Request body for saving an on-site check after photos are taken: app, user, org and store ids,
 * the subtask id, execution date, executor id and name, location, result, and the per-option
 * SceneCheckBean list. It mirrors SceneCheckContent's execution fields and adds those four ids;
 * values are stored as given, with no validation.
 */
package com.jh.precisecontrolcom.selfexamination.net.params;

import com.jh.precisecontrolcom.selfexamination.net.dto.SceneCheckBean;

import java.util.List;

/**
 * 现场提检-->点击拍照后 提交数据调用接口 保存
 */
public class SceneCheckSaveParam {

    private String AppId;//AppId 应用ID
    private String UserId;//用户ID

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    /**
     * Unlike the PatrolCheckGetOptionListParam constructors, nothing here fills OrgId
     * automatically; callers must call setOrgId.
     */
    private String OrgId;//组织ID



    private String StoreId;//门店ID

    public String getSubTaskId() {
        return SubTaskId;
    }

    public void setSubTaskId(String subTaskId) {
        SubTaskId = subTaskId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getExecuteDate() {
        return ExecuteDate;
    }

    public void setExecuteDate(String executeDate) {
        ExecuteDate = executeDate;
    }

    public String getExecutorId() {
        return ExecutorId;
    }

    public void setExecutorId(String executorId) {
        ExecutorId = executorId;
    }

    public String getExecutorName() {
        return ExecutorName;
    }

    public void setExecutorName(String executorName) {
        ExecutorName = executorName;
    }

    public String getExecuteLocation() {
        return ExecuteLocation;
    }

    public void setExecuteLocation(String executeLocation) {
        ExecuteLocation = executeLocation;
    }

    public String getExecutorResult() {
        return ExecutorResult;
    }

    public void setExecutorResult(String executorResult) {
        ExecutorResult = executorResult;
    }

    private String  SubTaskId;
    private String ExecuteDate;// 执行日期
    private String ExecutorId;//执行人ID
    private String ExecutorName;//执行人身份
    private String ExecuteLocation;//执行地点
    private String ExecutorResult;//执行结果

    public List<SceneCheckBean> getOptionList() {
        return OptionList;
    }

    public void setOptionList(List<SceneCheckBean> optionList) {
        OptionList = optionList;
    }

    /**
     * Stored by reference; each SceneCheckBean keeps its own Status, which is "1" unless the
     * caller changed it, and those values go out with this list.
     */
    private List< SceneCheckBean> OptionList;//拍照回调信息，其他页面

}
