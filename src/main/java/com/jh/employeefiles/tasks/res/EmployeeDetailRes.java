/*
 * Holds one employee's detail: status code, success flag and message, plus a store name, a health
 * result with its link and time, an ID card string, a link for more exams, and lists of
 * FileExamModel and EmployeeEntryModel entries. Accessors only read or write fields, and the
 * health fields are separate Strings with no link between them.
 */
package com.jh.employeefiles.tasks.res;

import com.jh.employeefiles.model.EmployeeEntryModel;
import com.jh.employeefiles.model.FileExamModel;

import java.util.List;

public class EmployeeDetailRes {

    private String Code;
    private boolean IsSuccess;
    private String Message;
    private String storeName;
    private String healthResult;
    private String healthUrl;
    private String healthTime;
    private String examMoreUrl;
    /**
     * idCard is held and returned as given, with no formatting or masking applied here.
     */
    private String idCard;
    /**
     * Both lists are returned by reference and stay null until set, so callers must check for null
     * before iterating.
     */
    private List<FileExamModel> examList;
    private List<EmployeeEntryModel> workList;

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getCode() {
        return Code;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * This boolean getter is named getIsSuccess, unlike the isIsSuccess form used by the other
     * response classes in this package.
     */
    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return Message;
    }

    public void setExamList(List<FileExamModel> examList) {
        this.examList = examList;
    }

    public List<FileExamModel> getExamList() {
        return examList;
    }

    public void setExamMoreUrl(String examMoreUrl) {
        this.examMoreUrl = examMoreUrl;
    }

    public String getExamMoreUrl() {
        return examMoreUrl;
    }

    public void setHealthResult(String healthResult) {
        this.healthResult = healthResult;
    }

    public String getHealthResult() {
        return healthResult;
    }

    public void setHealthTime(String healthTime) {
        this.healthTime = healthTime;
    }

    public String getHealthTime() {
        return healthTime;
    }

    public void setHealthUrl(String healthUrl) {
        this.healthUrl = healthUrl;
    }

    public String getHealthUrl() {
        return healthUrl;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setWorkList(List<EmployeeEntryModel> workList) {
        this.workList = workList;
    }

    public List<EmployeeEntryModel> getWorkList() {
        return workList;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
