/*
 * Holds a patrol task list: it extends PatrolCreateReformDto and adds Content, a list of
 * ContentDto entries that each describe one sub-task at a store. Each ContentDto carries
 * identifiers (PatrolSubTasksId, StoreId, PersonnelId, AppId), store details, the task name,
 * personnel, start and end times, ProcessResult, a Picture list and several *Remark strings. Both
 * classes implement Serializable with a fixed serialVersionUID, so instances written out can be
 * read back as long as the UID stays unchanged.
 */
package com.jh.precisecontrolcom.patrolnew.net.dto;

import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolCreateReformDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetPatrolTaskListDto extends PatrolCreateReformDto implements Serializable {
    /**
     * Changing this value makes data serialized earlier fail to deserialize, with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Content is null until set, and the getter returns the stored list itself, so edits made by
     * callers change this object.
     */
    private List<ContentDto> Content;

    public List<ContentDto> getContent() {
        return Content;
    }

    public void setContent(List<ContentDto> content) {
        Content = content;
    }

    /**
     * ContentDto is non-static, so each instance needs an enclosing GetPatrolTaskListDto, e.g.
     * list.new ContentDto(). It implements Serializable so it can be written with the enclosing list.
     */
    public class ContentDto implements Serializable {
        /**
         * The inner class has its own UID, and the same compatibility rule applies to it
         * separately.
         */
        private static final long serialVersionUID = 1L;
        private String PatrolSubTasksId;
        private String StoreId;
        private String StoreName;
        private String StoreTel;
        private String StoreAddress;
        private String TaskName;
        private String Personnel;
        private String PersonnelId;
        /**
         * ProcessResult is a free string, and this class does not restrict its values.
         */
        private String ProcessResult;
        private String AppId;

        private String StartTimeRemark;//创建任务显示的开始时间
        private String EndTimeRemark;//创建任务显示的结束时间

        /**
         * The *Remark fields are independent strings stored beside StoreTel, StoreAddress and the
         * times. Nothing here derives them from those fields, so setting one does not update the
         * other.
         */
        private String StoreTelRemark;
        private String StoreAddressRemark;
        private String StoreSecTypeRemark;
        private String DistanceRemark;//离门店距离
        private String DayRemark;

        public String getDistanceRemark() {
            return DistanceRemark;
        }

        public void setDistanceRemark(String distanceRemark) {
            DistanceRemark = distanceRemark;
        }

        public String getDayRemark() {
            return DayRemark;
        }

        public void setDayRemark(String dayRemark) {
            DayRemark = dayRemark;
        }

        public String getStartTimeRemark() {
            return StartTimeRemark;
        }

        public void setStartTimeRemark(String startTimeRemark) {
            StartTimeRemark = startTimeRemark;
        }

        public String getEndTimeRemark() {
            return EndTimeRemark;
        }

        public void setEndTimeRemark(String endTimeRemark) {
            EndTimeRemark = endTimeRemark;
        }

        public String getStoreTelRemark() {
            return StoreTelRemark;
        }

        public void setStoreTelRemark(String storeTelRemark) {
            StoreTelRemark = storeTelRemark;
        }

        public String getStoreAddressRemark() {
            return StoreAddressRemark;
        }

        public void setStoreAddressRemark(String storeAddressRemark) {
            StoreAddressRemark = storeAddressRemark;
        }

        public String getStoreSecTypeRemark() {
            return StoreSecTypeRemark;
        }

        public void setStoreSecTypeRemark(String storeSecTypeRemark) {
            StoreSecTypeRemark = storeSecTypeRemark;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String appId) {
            AppId = appId;
        }

        public String getProcessResult() {
            return ProcessResult;
        }

        public void setProcessResult(String processResult) {
            ProcessResult = processResult;
        }

        /**
         * Returns the stored ArrayList itself. Picture is declared just below these accessors and,
         * like the other fields, is null until set.
         */
        public ArrayList<String> getPicture() {
            return Picture;
        }

        public void setPicture(ArrayList<String> picture) {
            Picture = picture;
        }

        /**
         * Declared as ArrayList rather than List, so the setter accepts no other List type at
         * compile time.
         */
        private ArrayList<String> Picture;


        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String storeId) {
            StoreId = storeId;
        }

        public String getPersonnelId() {
            return PersonnelId;
        }

        public void setPersonnelId(String personnelId) {
            PersonnelId = personnelId;
        }

        public String getPatrolSubTasksId() {
            return PatrolSubTasksId;
        }

        public void setPatrolSubTasksId(String patrolSubTasksId) {
            PatrolSubTasksId = patrolSubTasksId;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String storeName) {
            StoreName = storeName;
        }

        public String getStoreAddress() {
            return StoreAddress;
        }

        public void setStoreAddress(String storeAddress) {
            StoreAddress = storeAddress;
        }

        public String getStoreTel() {
            return StoreTel;
        }

        public void setStoreTel(String storeTel) {
            StoreTel = storeTel;
        }

        public String getPersonnel() {
            return Personnel;
        }

        public void setPersonnel(String personnel) {
            Personnel = personnel;
        }

        /**
         * StartTime and EndTime are raw strings kept beside StartTimeRemark and EndTimeRemark, and
         * nothing here parses or formats them.
         */
        private String StartTime;
        private String EndTime;


        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        public String getTaskName() {
            return TaskName;
        }

        public void setTaskName(String taskName) {
            TaskName = taskName;
        }

    }
}
