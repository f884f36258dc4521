/*
 * Builds the request body that passes chosen enforcement records. An outer object's CommonParam
 * holds the app, organisation and user ids, the record ids, a photo address and the enforcement
 * state. getFilterStoreParam fills a fresh inner object from ParamUtils and its two arguments and
 * sets EnforceState to "1". FilterLowUpParam is an inner, non-static class, so an outer
 * PatrolLawUpResultParam instance must exist before one can be created.
 */
package com.jh.precisecontrolcom.patrol.net.params;

import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import java.util.List;

/**
 * Passes the chosen enforcement records, with the photo taken on site.
 */
public class PatrolLawUpResultParam {
    /**
     * Named CommonParam but typed FilterLowUpParam; it stays null until setCommonParam runs.
     */
    private FilterLowUpParam CommonParam;

    public FilterLowUpParam getCommonParam() {
        return CommonParam;
    }

    public void setCommonParam(FilterLowUpParam commonParam) {
        this.CommonParam = commonParam;
    }

    public class FilterLowUpParam {
        private String AppId;
        private String OrgId;
        private String UserId;
        private List<String> Ids;
        private String PicUrl;
        private String EnforceState;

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

        public List<String> getIds() {
            return Ids;
        }

        public void setIds(List<String> ids) {
            this.Ids = ids;
        }

        public String getPicUrl() {
            return PicUrl;
        }

        public void setPicUrl(String picUrl) {
            this.PicUrl = picUrl;
        }

        public String getEnforceState() {
            return EnforceState;
        }

        public void setEnforceState(String enforceState) {
            this.EnforceState = enforceState;
        }
        /**
         * Returns a new object and leaves the one it is called on unchanged, so the caller must
         * pass the result to setCommonParam.
         */
        public FilterLowUpParam getFilterStoreParam(List<String> ids, String picUrl) {
            FilterLowUpParam param = new FilterLowUpParam();
            param.AppId = ParamUtils.getAppId();
            param.OrgId = ParamUtils.getOrgId();
            param.UserId = ParamUtils.getUserId();
            // The list is stored by reference, not copied, so later changes to the caller's list
            // show up here.
            param.Ids = ids;
            param.PicUrl = picUrl;
            param.EnforceState = "1";
            return param;
        }
    }
}
