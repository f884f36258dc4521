/*
 * Reply shaped as a two-level tree: Content lists LevelOne business types, and each carries its
 * own LevelTwo sub-types in SubData. IsSuccess and Message beside it tell whether the lookup
 * worked.
 */
package com.jh.business.net.returnDto;

import java.util.List;

/**
 * The business types (with sub-types) the user may filter by.
 */
public class OperateRoleListDto {
    private boolean IsSuccess;
    private String Message;
    /**
     * Nothing here guarantees that Content or any SubData is non-null, so each level needs its own
     * null check when the tree is walked.
     */
    private List<LevelOne> Content;

    /**
     * Static nested class, so it can be built without an OperateRoleListDto instance.
     */
    public static class LevelOne {
        private String OperateId;
        private String OperateName;
        private List<LevelTwo> SubData;

        public String getOperateId() {
            return OperateId;
        }

        public void setOperateId(String operateId) {
            this.OperateId = operateId;
        }

        public String getOperateName() {
            return OperateName;
        }

        public void setOperateName(String operateName) {
            this.OperateName = operateName;
        }

        public List<LevelTwo> getSubData() {
            return SubData;
        }

        public void setSubData(List<LevelTwo> subData) {
            this.SubData = subData;
        }
    }

    /**
     * Leaf of the tree: a sub-type id and its display name, with no further children.
     */
    public static class LevelTwo {
        private String OperateSubId;
        private String OperateSubName;

        public String getOperateSubId() {
            return OperateSubId;
        }

        public void setOperateSubId(String operateSubId) {
            this.OperateSubId = operateSubId;
        }

        public String getOperateSubName() {
            return OperateSubName;
        }

        public void setOperateSubName(String operateSubName) {
            this.OperateSubName = operateSubName;
        }
    }

    /**
     * Reads IsSuccess; the accessor pair is named isSuccess/setSuccess, while the field keeps its
     * capitalised name.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public List<LevelOne> getContent() {
        return Content;
    }

    public void setContent(List<LevelOne> content) {
        this.Content = content;
    }
}
