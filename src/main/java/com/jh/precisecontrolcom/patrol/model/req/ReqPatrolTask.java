/*
 * Wraps the request parameters in a nested RequestBean stored in the single request field, so the
 * outer object only holds and returns that one reference. RequestBean is a static nested class, so
 * it can be built on its own and then attached with setRequest. Until setRequest is called,
 * request stays null.
 */
package com.jh.precisecontrolcom.patrol.model.req;

import java.util.List;

public class ReqPatrolTask {

    private RequestBean request;

    public RequestBean getRequest() {
        return request;
    }

    public void setRequest(RequestBean request) {
        this.request = request;
    }

    /**
     * The store, org, app and user ids and the client type are strings that stay null when unset.
     * ProcessType is an int, so it defaults to 0 instead.
     */
    public static class RequestBean {
        private String StoreId;
        private String OrgId;
        private String AppId;
        private String UserId;
        private String ClientType;
        private int ProcessType;
        private List<String> InspectOptionIdList;

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String storeId) {
            StoreId = storeId;
        }

        public String getOrgId() {
            return OrgId;
        }

        public void setOrgId(String OrgId) {
            this.OrgId = OrgId;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String AppId) {
            this.AppId = AppId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getClientType() {
            return ClientType;
        }

        public void setClientType(String ClientType) {
            this.ClientType = ClientType;
        }

        public List<String> getInspectOptionIdList() {
            return InspectOptionIdList;
        }

        /**
         * Stores the given list reference itself rather than a copy, so later changes to that list
         * are seen here.
         */
        public void setInspectOptionIdList(List<String> InspectOptionIdList) {
            this.InspectOptionIdList = InspectOptionIdList;
        }

        public int getProcessType() {
            return ProcessType;
        }

        public void setProcessType(int processType) {
            ProcessType = processType;
        }
    }
}
