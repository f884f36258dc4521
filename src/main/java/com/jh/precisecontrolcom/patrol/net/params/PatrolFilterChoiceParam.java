/*
 * Builds the request body for the enforcement lists: an outer object wrapping a SearchStoreParam
 * that holds paging, keywords, the tab choices and the filter panel choices. The constructor
 * creates the inner object, so getSearchStoreParam returns non-null unless setSearchStoreParam
 * replaces it with null. Callers fill the inner object through grouped setters, one per tab or
 * panel, and each setter overwrites only its own fields, so choices set for one tab stay in place
 * when another tab's are set.
 */
package com.jh.precisecontrolcom.patrol.net.params;

/**
 * The filter of the enforcement lists: a page (PageNum, PageSize) of the records in one enforcement state (0 to do, 1 passed, 2 rectifying) matching the keywords, the tab's choices and the filter panel's.
 */
public class PatrolFilterChoiceParam {
    /**
     * The field and its type share the name SearchStoreParam; in the constructor, the name on the
     * left of the assignment is the field and the one after new is the type.
     */
    private SearchStoreParam SearchStoreParam;

    public SearchStoreParam getSearchStoreParam() {
        return SearchStoreParam;
    }

    public void setSearchStoreParam(SearchStoreParam searchStoreParam) {
        this.SearchStoreParam = searchStoreParam;
    }
    /**
     * Creating the inner object here lets callers write getSearchStoreParam().setKeywords(...)
     * without a null check.
     */
    public PatrolFilterChoiceParam() {
        SearchStoreParam = new SearchStoreParam();
    }

    public static class SearchStoreParam {
        private String AppId;
        private String OrgId;
        private String UserId;
        /**
         * Keywords and paging are stored as given; PageNum and PageSize are strings, so page 2
         * with 20 rows per page is passed as "2" and "20".
         */
        private String Keywords;
        /**
         * Written by both setEnforceState and setChoices, so whichever runs last decides the
         * value.
         */
        private String EnforceState;
        private String PageNum;
        private String PageSize;
        /**
         * LocationId and StoreTypeId are single values with their own getters and setters, while
         * setChoices fills the separate lists LocationIds and StoreSecTypeIds; neither kind
         * updates the other.
         */
        private String LocationId;
        private String StoreTypeId;
        private String StartTime;
        private String EndTime;
        /**
         * These tab fields and the lists below have no getters, so code can only write them
         * through the grouped setters.
         */
        private String InspectRoleName;
        private String InspectResult;
        private String ProcessResult;
        private String RecheckScope;
        private String ReformState;
        private String EnforceProcessId;
        private String EnforceResult;
        /**
         * The lists are stored by reference, so changing the caller's list after setChoices also
         * changes what this object holds.
         */
        private java.util.List<String> LocationIds;
        private java.util.List<String> ComInspectTypeIds;
        private java.util.List<String> StoreSecTypeIds;
        private java.util.List<String> CompleteUserIds;

        /** The to-pass tab's choices: inspector role, inspection result, processing result ("全部…": all). */
        public void setScreens(String inspectRoleName, String inspectResult, String processResult) {
            // All three are replaced together, so passing null for one clears it rather than
            // keeping its old value.
            this.InspectRoleName = inspectRoleName;
            this.InspectResult = inspectResult;
            this.ProcessResult = processResult;
        }

        /** The to-recheck tab's choices: all ("0") or the user's ("1") patrols, rectification state ("0" all, 1 to do, 2 done, 3 overdue). */
        public void setReformScreens(String recheckScope, String reformState) {
            // Both values are strings even where the choices are numbers, so a caller asking for
            // overdue rectifications passes "3".
            this.RecheckScope = recheckScope;
            this.ReformState = reformState;
        }

        /** The done tab's choices: enforcement step id ("": all) and result ("全部结果": all). */
        public void setFiledScreens(String enforceProcessId, String enforceResult) {
            // Leaves the other tabs' fields alone, so values from setScreens or setReformScreens
            // stay in the object until they are overwritten.
            this.EnforceProcessId = enforceProcessId;
            this.EnforceResult = enforceResult;
        }

        /** The filter panel's choices: the areas, inspection types, store types and checking users (empty: all), the check state and the dates ("": open). */
        public void setChoices(java.util.List<String> locationIds, java.util.List<String> comInspectTypeIds, String enforceState,
                java.util.List<String> storeSecTypeIds, String startTime, String endTime, java.util.List<String> completeUserIds) {
            // All seven values are replaced, so a caller that only wants to change the dates must
            // pass the current lists and state again.
            this.LocationIds = locationIds;
            this.ComInspectTypeIds = comInspectTypeIds;
            this.EnforceState = enforceState;
            this.StoreSecTypeIds = storeSecTypeIds;
            // These are the same fields that setStartTime and setEndTime write.
            this.StartTime = startTime;
            this.EndTime = endTime;
            this.CompleteUserIds = completeUserIds;
        }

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

        public String getKeywords() {
            return Keywords;
        }

        public void setKeywords(String keywords) {
            this.Keywords = keywords;
        }

        public String getEnforceState() {
            return EnforceState;
        }

        public void setEnforceState(String enforceState) {
            this.EnforceState = enforceState;
        }

        public String getPageNum() {
            return PageNum;
        }

        public void setPageNum(String pageNum) {
            this.PageNum = pageNum;
        }

        public String getPageSize() {
            return PageSize;
        }

        public void setPageSize(String pageSize) {
            this.PageSize = pageSize;
        }

        public String getLocationId() {
            return LocationId;
        }

        public void setLocationId(String locationId) {
            this.LocationId = locationId;
        }

        public String getStoreTypeId() {
            return StoreTypeId;
        }

        public void setStoreTypeId(String storeTypeId) {
            this.StoreTypeId = storeTypeId;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            this.StartTime = startTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            this.EndTime = endTime;
        }
    }
}
