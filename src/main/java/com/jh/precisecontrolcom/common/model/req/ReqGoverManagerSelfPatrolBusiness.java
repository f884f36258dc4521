/*
 * Builds the request for the supervision modes the user may open. The caller's identity, client
 * type, role type and role list sit inside a nested Request object. The role list uses
 * ResGetRole.RoleInfo, so the Datas list of a ResGetRole reply can be passed straight in.
 */
package com.jh.precisecontrolcom.common.model.req;

import com.jh.precisecontrolcom.common.model.res.ResGetRole;
import java.util.List;

/**
 * Which supervision modes (patrol, self-check, random, government) the user may open and their counts.
 */
public class ReqGoverManagerSelfPatrolBusiness {
    /**
     * This field has the same name as its nested type. The outer object therefore has a single
     * Request member holding everything.
     */
    private Request Request;

    public Request getRequest() {
        return Request;
    }

    public void setRequest(Request request) {
        this.Request = request;
    }

    /**
     * A request holds its values only if this inner object is created and set through setRequest;
     * otherwise getRequest returns null.
     */
    public static class Request {
        private String AppId;
        private String OrgId;
        private String UserId;
        private int ClientType;
        /**
         * RoleType is an int like ResGetRole.Content's RoleType, so the value from the role reply
         * can be copied across directly.
         */
        private int RoleType;
        /**
         * This list takes ResGetRole.RoleInfo entries, which are the same type as
         * ResGetRole.Content.getDatas, without any conversion.
         */
        private List<ResGetRole.RoleInfo> RoleInfoList;

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String appId) {
            this.AppId = appId;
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

        public int getClientType() {
            return ClientType;
        }

        public void setClientType(int clientType) {
            this.ClientType = clientType;
        }

        public int getRoleType() {
            return RoleType;
        }

        public void setRoleType(int roleType) {
            this.RoleType = roleType;
        }

        public List<ResGetRole.RoleInfo> getRoleInfoList() {
            return RoleInfoList;
        }

        public void setRoleInfoList(List<ResGetRole.RoleInfo> roleInfoList) {
            this.RoleInfoList = roleInfoList;
        }
    }
}
