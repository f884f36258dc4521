/*
 * Groups the execution record of one patrol subtask check, with its id, date, executor, location,
 * result and a date remark, together with the per-option SceneCheckBean entries. It has the same
 * execution fields as SceneCheckSaveParam plus Id and ExecuteDateRemark, and it only stores
 * values; no setter validates its argument.
 */
package com.jh.precisecontrolcom.selfexamination.net.dto;

import java.util.List;

/**
 * 现场提检-->点击拍照后 慧眼需要回调给步拍上传图片 需要的传递参数
 */
public class SceneCheckContent {
    private String Id;
    private String ExecuteDateRemark;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getExecuteDateRemark() {
        return ExecuteDateRemark;
    }

    public void setExecuteDateRemark(String executeDateRemark) {
        ExecuteDateRemark = executeDateRemark;
    }

    private String SubTaskId;//巡店子任务ID
    private String ExecuteDate;//执行日期
    /**
     * Filled by the caller from the current session as the note says; nothing in this class looks
     * the user up.
     */
    private String ExecutorId;//执行人ID  --需传当前用户ID
    private String ExecutorName;// 执行人身份 --传登录姓名
    private String ExecuteLocation;// 执行地点 --传门店名称
    private String ExecutorResult;// 执行结果
    /**
     * Null until setOptionList runs; the setter keeps the caller's list object, so later adds or
     * removals on that list show through getOptionList.
     */
    private List<SceneCheckBean> OptionList;

    public String getSubTaskId() {
        return SubTaskId;
    }

    public void setSubTaskId(String subTaskId) {
        SubTaskId = subTaskId;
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

    public List<SceneCheckBean> getOptionList() {
        return OptionList;
    }

    public void setOptionList(List<SceneCheckBean> optionList) {
        OptionList = optionList;
    }
}
