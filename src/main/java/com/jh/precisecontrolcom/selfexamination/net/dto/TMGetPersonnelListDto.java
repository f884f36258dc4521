/*
 * Carries a list of ContentDto records, each describing one store-level subtask: store identity
 * and contact fields with their remark texts, the handler, start and end times, the task name, a
 * processing result and a picture list. It extends PatrolCreateReformDto, so it also carries
 * whatever that base class holds, and it declares itself Serializable with a fixed
 * serialVersionUID.
 */
package com.jh.precisecontrolcom.selfexamination.net.dto;

import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolCreateReformDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TMGetPersonnelListDto extends PatrolCreateReformDto implements Serializable {
    /**
     * Pinned so Java serialization does not derive a version from the class shape; a stream
     * written with a different value fails to read back into this class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Null until setContent is called; getContent returns the same list object that was set, not a
     * copy.
     */
    private List<ContentDto> Content;

    public List<ContentDto> getContent() {
        return Content;
    }

    public void setContent(List<ContentDto> content) {
        Content = content;
    }

    /**
     * An inner (non-static) class, so creating a ContentDto with new needs an enclosing
     * TMGetPersonnelListDto instance, as in outer.new ContentDto().
     */
    public class ContentDto {

        /**
         * Public, unlike every other field here, so it can be read or written directly as well as
         * through getEntityTypeCode and setEntityTypeCode.
         */
        public String EntityTypeCode;
        private String PatrolSubTasksId;
        private String StoreId;
        private String StoreSecTypeRemark;//事务性质
        private String StoreSecTypeId;//事务性质 代码
        /**
         * Each Remark field sits beside a value field (StoreAddress, StoreTel, StartTime,
         * EndTime); the class sets the two independently and never fills one from the other.
         */
        private String StoreAddressRemark;//新增地址说明
        private String StoreAddress;//新增地址
        private String StoreTelRemark;//联系电话说明
        private String StoreTel;//联系电话
        private String StoreName;
        /**
         * These pair with StartTime and EndTime, which are declared at the bottom of the class; a
         * null remark says nothing about whether the time itself is set.
         */
        private String EndTimeRemark;
        private String StartTimeRemark;
        private String DayRemark;//天数说明
        private String DistanceRemark;//区间说明

        public String getStoreSecTypeId() {
            return StoreSecTypeId;
        }

        public void setStoreSecTypeId(String storeSecTypeId) {
            StoreSecTypeId = storeSecTypeId;
        }

        public String getEntityTypeCode() {
            return EntityTypeCode;
        }

        public void setEntityTypeCode(String entityTypeCode) {
            EntityTypeCode = entityTypeCode;
        }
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

        /**
         * Per-record AppId, separate from anything the enclosing DTO or its base class may hold.
         */
        private String AppId;


        public String getAppId() {
            return AppId;
        }

        public void setAppId(String appId) {
            AppId = appId;
        }

        private String ProcessResult;//处理结果
        /**
         * Declared as ArrayList rather than List, so setPicture accepts only an ArrayList or a
         * subclass; a list of another kind must be copied into an ArrayList first.
         */
        private ArrayList<String> Picture;

        public String getProcessResult() {
            return ProcessResult;
        }

        public void setProcessResult(String processResult) {
            ProcessResult = processResult;
        }

        /**
         * Returns the stored list itself, so adding to the result changes this record's pictures.
         */
        public ArrayList<String> getPicture() {
            return Picture;
        }

        public void setPicture(ArrayList<String> picture) {
            Picture = picture;
        }

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String storeId) {
            StoreId = storeId;
        }

        /**
         * Kept separate from the Personnel field declared further down; each has its own getter
         * and setter and nothing here keeps them consistent.
         */
        private String PersonnelId;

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

        /**
         * These fields are read by the getters and setters above; where they are declared in the
         * class has no effect on those accessors.
         */
        private String Personnel;//处理人
        private String StartTime;//开始时间
        private String EndTime;//结束时间
        private String TaskName;//自检子任务名

    }


}
