/*
 * Holds the reply carrying one supervision opinion: a success flag, a message and the opinion
 * itself. ControlOpinion is also the type OpinionContract passes to saveOpinion and back to the
 * view, so the same object serves both loading and saving.
 */
package com.jh.precisecontrolcom.controlopinion.model;

/**
 * The supervision opinion of a patrol (one per sub-task): the store, the problems found, the opinion, the rectification deadline and who gave it.
 */
public class ResControlOpinion {
    private boolean IsSuccess;
    private String Message;
    /**
     * Null when no opinion was set; callers must check it before reading.
     */
    private ControlOpinion Content;

    /**
     * The doubled "Is" follows the field's name; it returns false when unset.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public ControlOpinion getContent() {
        return Content;
    }

    public void setContent(ControlOpinion content) {
        this.Content = content;
    }

    public static class ControlOpinion {
        private String Id;
        private String SubTaskId;
        /**
         * SubTaskId and InspectRecordId are the two keys that OpinionContract.Model.loadOpinion
         * takes.
         */
        private String InspectRecordId;
        private String StoreId;
        private String StoreName;
        /**
         * ProblemDesc and Opinion are free text with no length limit here.
         */
        private String ProblemDesc;
        private String Opinion;
        /**
         * Deadline and CreateTime are plain text; no date format is parsed or checked here.
         */
        private String Deadline;
        private String UserName;
        private String CreateTime;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

        public String getSubTaskId() {
            return SubTaskId;
        }

        public void setSubTaskId(String subTaskId) {
            this.SubTaskId = subTaskId;
        }

        public String getInspectRecordId() {
            return InspectRecordId;
        }

        public void setInspectRecordId(String inspectRecordId) {
            this.InspectRecordId = inspectRecordId;
        }

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String storeId) {
            this.StoreId = storeId;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String storeName) {
            this.StoreName = storeName;
        }

        public String getProblemDesc() {
            return ProblemDesc;
        }

        public void setProblemDesc(String problemDesc) {
            this.ProblemDesc = problemDesc;
        }

        public String getOpinion() {
            return Opinion;
        }

        public void setOpinion(String opinion) {
            this.Opinion = opinion;
        }

        public String getDeadline() {
            return Deadline;
        }

        public void setDeadline(String deadline) {
            this.Deadline = deadline;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            this.UserName = userName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            this.CreateTime = createTime;
        }
    }
}
