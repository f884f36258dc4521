/*
 * Holds the role reply. Content has a has-role flag, a String role code, an int role type and a
 * list of RoleInfo entries. Those entries are the same type that
 * ReqGoverManagerSelfPatrolBusiness.Request takes, so the list can be passed on unchanged.
 */
package com.jh.precisecontrolcom.common.model.res;

import java.util.List;

/**
 * The user's supervision role (HasRole, RoleCode) and the role entries sent back with later map requests.
 */
public class ResGetRole {
    private boolean IsSuccess;
    private String Message;
    /**
     * Content stays null when not set. Reading HasRole without checking it first would throw.
     */
    private Content Content;

    public boolean getIsSuccess() {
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

    public Content getContent() {
        return Content;
    }

    public void setContent(Content content) {
        this.Content = content;
    }

    /**
     * The role details, present only when the reply includes them.
     */
    public static class Content {
        /**
         * HasRole is a primitive boolean, so a missing value reads false.
         */
        private boolean HasRole;
        /**
         * RoleCode is a String here and in RoleInfo, while ReqSingleDetail and ReqSingleTabData
         * send int role codes. Using one for the other needs a conversion.
         */
        private String RoleCode;
        private int RoleType;
        /**
         * Datas is the list that can feed ReqGoverManagerSelfPatrolBusiness.Request's RoleInfoList
         * directly.
         */
        private List<RoleInfo> Datas;

        public boolean getHasRole() {
            return HasRole;
        }

        public void setHasRole(boolean hasRole) {
            this.HasRole = hasRole;
        }

        public String getRoleCode() {
            return RoleCode;
        }

        public void setRoleCode(String roleCode) {
            this.RoleCode = roleCode;
        }

        public int getRoleType() {
            return RoleType;
        }

        public void setRoleType(int roleType) {
            this.RoleType = roleType;
        }

        public List<RoleInfo> getDatas() {
            return Datas;
        }

        public void setDatas(List<RoleInfo> datas) {
            this.Datas = datas;
        }
    }

    /**
     * One role of the user in one organisation: code, name and org id, all Strings.
     */
    public static class RoleInfo {
        private String RoleCode;
        private String RoleName;
        private String OrgId;

        public String getRoleCode() {
            return RoleCode;
        }

        public void setRoleCode(String roleCode) {
            this.RoleCode = roleCode;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String roleName) {
            this.RoleName = roleName;
        }

        public String getOrgId() {
            return OrgId;
        }

        public void setOrgId(String orgId) {
            this.OrgId = orgId;
        }
    }
}
