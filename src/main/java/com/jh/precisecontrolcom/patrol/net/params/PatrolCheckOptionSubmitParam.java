/*
 * Holds the body of an inspection submission. It contains a Records object with result, location
 * and identifier fields, two lists of signature strings for the store and the enforcer, and a list
 * of OptionSubmit entries. Every member is a plain field with a getter and setter, and nothing is
 * validated. Records is a non-static inner class, so it is created through an enclosing instance,
 * for example param.new Records(...).
 */
package com.jh.precisecontrolcom.patrol.net.params;

import com.jh.precisecontrolcom.patrol.model.OptionSubmit;

import java.util.List;

public class PatrolCheckOptionSubmitParam {
    /**
     * No constructor is declared, so all four outer fields start null until their setters run.
     */
    private Records record;
    /**
     * The setters store the caller's list reference, so later changes to that list are visible
     * through this object.
     */
    private List<String> storeSignature;
    private List<String> enforceSignature;
    private List<OptionSubmit> options;
    public Records getRecord() {
        return record;
    }

    public void setRecord(Records record) {
        this.record = record;
    }

    public List<String> getStoreSignature() {
        return storeSignature;
    }

    public void setStoreSignature(List<String> storeSignature) {
        this.storeSignature = storeSignature;
    }

    public List<String> getEnforceSignature() {
        return enforceSignature;
    }

    public void setEnforceSignature(List<String> enforceSignature) {
        this.enforceSignature = enforceSignature;
    }

    public List<OptionSubmit> getOptions() {
        return options;
    }

    public void setOptions(List<OptionSubmit> options) {
        this.options = options;
    }


    private static final long serialVersionUID = 1L;
    /**
     * Because Records is a non-static inner class, each instance holds a hidden reference to its
     * enclosing PatrolCheckOptionSubmitParam. Outside code must write outer.new Records(...) to
     * create one.
     */
    public class Records {

        /**
         * The sixteen-argument constructor does not set InsAuthUserProfileJson or
         * FriendlyReminder; only their setters fill them.
         */
        private String InsAuthUserProfileJson;
        private String FriendlyReminder;

        public String getInsAuthUserProfileJson() {
            return InsAuthUserProfileJson;
        }

        public void setInsAuthUserProfileJson(String insAuthUserProfileJson) {
            InsAuthUserProfileJson = insAuthUserProfileJson;
        }

        public String getFriendlyReminder() {
            return FriendlyReminder;
        }

        public void setFriendlyReminder(String friendlyReminder) {
            FriendlyReminder = friendlyReminder;
        }


        /**
         * InspectResultStatus is also not covered by the long constructor and stays null unless
         * setInspectResultStatus is called.
         */
        private  String InspectResultStatus;

        public String getInspectResultStatus() {
            return InspectResultStatus;
        }

        public void setInspectResultStatus(String inspectResultStatus) {
            InspectResultStatus = inspectResultStatus;
        }

        /**
         * Each result and process value is paired with an id field. Both are kept as given, with
         * no check that the text and the id agree.
         */
        private String InspectResult;
        private String InspectResultId;
        private String ProcessResult;
        private String ProcessResultId;
        /**
         * Coordinates are held as strings, so this class enforces no numeric range or format on
         * them.
         */
        private String Longitude;
        private String Latitude;

        private String Location;
        /**
         * The constructor argument and the setter parameter named taskStoreId both fill this one
         * field.
         */
        private String SubTaskId;

        private String StoreId;

        private String OrgId;

        private String AppId;

        private String UserId;

        private String ClientType;

        private String RoleType;

        private String InspectNoticeId;
        /**
         * The no-argument constructor leaves every field null, for filling through setters.
         */
        public Records(){

        }

        /**
         * SignaturePic is a single string, separate from the outer storeSignature and
         * enforceSignature lists.
         */
        private String SignaturePic;
        /**
         * Assigns sixteen String arguments in order; the eighth, taskStoreId, becomes SubTaskId.
         * Every parameter has the same type, so swapping two at a call site still compiles. Check
         * positions against this list when editing.
         */
        public Records(String inspectResult, String inspectResultId, String processResult, String processResultId, String longitude, String latitude, String location, String taskStoreId, String storeId, String orgId, String appId, String userId, String clientType, String roleType,
                       String inspectNoticeId
                , String SignaturePic
        ) {

            this.InspectResult=inspectResult;
            this.InspectResultId=inspectResultId;
            this.ProcessResult=processResult;
            this.ProcessResultId=processResultId;
            this.Longitude=longitude;
            this.Latitude=latitude;
            this.Location=location;
            this.SubTaskId=taskStoreId;
            this.StoreId=storeId;
            this.OrgId=orgId;
            this.AppId=appId;
            this.UserId=userId;
            this.ClientType=clientType;
            this.RoleType=roleType;
            this.InspectNoticeId=inspectNoticeId;
            // The parameter SignaturePic shadows the field, so this line must use this. to reach
            // the field.
            this.SignaturePic=SignaturePic;
        }

        public String getInspectResult() {
            return InspectResult;
        }

        public void setInspectResult(String inspectResult) {
            InspectResult = inspectResult;
        }

        public String getInspectResultId() {
            return InspectResultId;
        }

        public void setInspectResultId(String inspectResultId) {
            InspectResultId = inspectResultId;
        }

        public String getProcessResult() {
            return ProcessResult;
        }

        public void setProcessResult(String processResult) {
            ProcessResult = processResult;
        }

        public String getProcessResultId() {
            return ProcessResultId;
        }

        public void setProcessResultId(String processResultId) {
            ProcessResultId = processResultId;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String longitude) {
            Longitude = longitude;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String latitude) {
            Latitude = latitude;
        }

        public String getLocation() {
            return Location;
        }

        public void setLocation(String location) {
            Location = location;
        }

        public String getSubTaskId() {
            return SubTaskId;
        }

        public void setSubTaskId(String taskStoreId) {
            SubTaskId = taskStoreId;
        }

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String storeId) {
            StoreId = storeId;
        }

        public String getOrgId() {
            return OrgId;
        }

        public void setOrgId(String orgId) {
            OrgId = orgId;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String appId) {
            AppId = appId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getClientType() {
            return ClientType;
        }

        public void setClientType(String clientType) {
            ClientType = clientType;
        }

        public String getRoleType() {
            return RoleType;
        }

        public void setRoleType(String roleType) {
            RoleType = roleType;
        }

        public String getInspectNoticeId() {
            return InspectNoticeId;
        }

        public void setInspectNoticeId(String inspectNoticeId) {
            InspectNoticeId = inspectNoticeId;
        }

        public String getSignaturePic() {
            return SignaturePic;
        }

        public void setSignaturePic(String signaturePic) {
            SignaturePic = signaturePic;
        }
    }
}
