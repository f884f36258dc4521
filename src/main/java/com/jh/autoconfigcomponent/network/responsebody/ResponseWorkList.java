/*
 * Holds a work-list response: a success flag, two message strings and a list of DataBean items,
 * each item carrying the identifiers, status, level, times and parent links of one work entry.
 * DataBean implements Parcelable so that items can pass through an Android Parcel. writeToParcel
 * writes ten strings, two ints and one byte in a fixed sequence, the Parcel constructor reads them
 * back in that same sequence, and CREATOR is the factory the platform calls to rebuild items. The
 * remaining item fields are only set and read through accessors, so they do not survive a parcel
 * round trip.
 */
package com.jh.autoconfigcomponent.network.responsebody;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResponseWorkList {

    private boolean IsSuccess;
    private String Message;
    private String ErrMessage;
    /**
     * Null until setData is called. getData returns the stored reference itself, so a caller that
     * changes the returned list changes this response's list.
     */
    private List<DataBean> Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getErrMessage() {
        return ErrMessage;
    }

    public void setErrMessage(String ErrMessage) {
        this.ErrMessage = ErrMessage;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One entry of the work list. Its parcel form covers the fields from Name through isExpand. A
     * bean rebuilt from a parcel has only those fields filled, and every field declared after
     * isExpand keeps its default.
     */
    public static class DataBean implements Parcelable {

        private String Name;
        private String SourceId;
        private String BusinessId;
        private String ResultBusinessId;
        private int WorkStatus;
        private int Level;
        private String WorkId;
        private String DefaultData;
        private String StartTime;
        private String EndTime;
        private String ParentFormId;
        private String ParentBusinessId;
        /**
         * Expand state for an entry. It is the only boolean parceled, and it travels as a single
         * byte.
         */
        private boolean isExpand;

        // Not written to the parcel
        private int FinishType;
        private String UserName;
        private String EndDate;
        private String ExecuteId;
        private String ExecuteOrgId;
        private int taskId;
        private String AiImgUrl;
        private int TaskType;
        private String WorkExplain;

        public int getFinishType() {
            return FinishType;
        }

        public void setFinishType(int finishType) {
            FinishType = finishType;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String endDate) {
            EndDate = endDate;
        }

        public String getExecuteId() {
            return ExecuteId;
        }

        public void setExecuteId(String executeId) {
            ExecuteId = executeId;
        }

        public String getExecuteOrgId() {
            return ExecuteOrgId;
        }

        public void setExecuteOrgId(String executeOrgId) {
            ExecuteOrgId = executeOrgId;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public String getAiImgUrl() {
            return AiImgUrl;
        }

        public void setAiImgUrl(String aiImgUrl) {
            AiImgUrl = aiImgUrl;
        }

        public int getTaskType() {
            return TaskType;
        }

        public void setTaskType(int taskType) {
            TaskType = taskType;
        }

        public String getWorkExplain() {
            return WorkExplain;
        }

        public void setWorkExplain(String workExplain) {
            WorkExplain = workExplain;
        }

        public String getParentFormId() {
            return ParentFormId;
        }

        public void setParentFormId(String parentFormId) {
            ParentFormId = parentFormId;
        }

        public String getParentBusinessId() {
            return ParentBusinessId;
        }

        public void setParentBusinessId(String parentBusinessId) {
            ParentBusinessId = parentBusinessId;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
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

        public String getWorkId() {
            return WorkId;
        }

        public void setWorkId(String workId) {
            WorkId = workId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getSourceId() {
            return SourceId;
        }

        public void setSourceId(String SourceId) {
            this.SourceId = SourceId;
        }

        public String getBusinessId() {
            return BusinessId;
        }

        public void setBusinessId(String BusinessId) {
            this.BusinessId = BusinessId;
        }

        public String getResultBusinessId() {
            return ResultBusinessId;
        }

        public void setResultBusinessId(String ResultBusinessId) {
            this.ResultBusinessId = ResultBusinessId;
        }

        public int getWorkStatus() {
            return WorkStatus;
        }

        public void setWorkStatus(int WorkStatus) {
            this.WorkStatus = WorkStatus;
        }

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public String getDefaultData() {
            return DefaultData;
        }

        public void setDefaultData(String DefaultData) {
            this.DefaultData = DefaultData;
        }

        @Override
        public int describeContents() {
            // Returns 0 because writeToParcel puts only strings, ints and a byte into the parcel,
            // with no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is the contract with the DataBean(Parcel) constructor. Changing the
            // order or adding a field on one side only shifts every later read. For example,
            // swapping the WorkStatus and Level writes would give each field the other's value
            // after a round trip.
            dest.writeString(this.Name);
            dest.writeString(this.SourceId);
            dest.writeString(this.BusinessId);
            dest.writeString(this.ResultBusinessId);
            dest.writeInt(this.WorkStatus);
            dest.writeInt(this.Level);
            dest.writeString(this.WorkId);
            dest.writeString(this.DefaultData);
            dest.writeString(this.StartTime);
            dest.writeString(this.EndTime);
            dest.writeString(this.ParentFormId);
            dest.writeString(this.ParentBusinessId);
            // Writes true as byte 1 and false as byte 0. The reader treats any nonzero byte as
            // true.
            dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);
        }

        /**
         * Empty constructor so that items can be created and then filled through the setters,
         * apart from the Parcel path.
         */
        public DataBean() {
        }

        /**
         * Reads in exactly the sequence writeToParcel writes. FinishType and the fields after it
         * are not read, so a rebuilt item has 0 in those ints and null in those strings.
         */
        protected DataBean(Parcel in) {
            this.Name = in.readString();
            this.SourceId = in.readString();
            this.BusinessId = in.readString();
            this.ResultBusinessId = in.readString();
            this.WorkStatus = in.readInt();
            this.Level = in.readInt();
            this.WorkId = in.readString();
            this.DefaultData = in.readString();
            this.StartTime = in.readString();
            this.EndTime = in.readString();
            this.ParentFormId = in.readString();
            this.ParentBusinessId = in.readString();
            this.isExpand = in.readByte() != 0;
        }

        /**
         * Factory the platform uses when reading DataBean values from a Parcel. createFromParcel
         * delegates to the protected constructor, and newArray allocates typed arrays of the
         * requested size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
