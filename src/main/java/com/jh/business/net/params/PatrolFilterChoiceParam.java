/*
 * Holds the enforcement filter the user picked, nested one level under SearchStoreParam so the
 * request carries a single search object. FilterStoreParam keeps the date range and state as
 * strings and each multi-choice filter as a list of ids. The setters store the given list object
 * itself, so later changes to the caller's list show up in the request.
 */
package com.jh.business.net.params;

import java.util.List;

/**
 * The enforcement filter chosen in the filter screen.
 */
public class PatrolFilterChoiceParam {
    /**
     * Null until setSearchStoreParam is called, so a fresh object carries no filter at all.
     */
    private FilterStoreParam SearchStoreParam;

    /**
     * An inner (non-static) class: in Java a new instance needs an enclosing
     * PatrolFilterChoiceParam, as in outer.new FilterStoreParam().
     */
    public class FilterStoreParam {
        private String AppId;
        private String UserId;
        /**
         * Start and end of the period are plain strings; this class checks neither their format
         * nor their order.
         */
        private String StartDate;
        private String EndDate;
        /**
         * A single state value, unlike the filters below, which each hold a list of chosen ids.
         */
        private String EnforceState;
        /**
         * Each list holds the chosen ids of one filter; null and empty lists are both kept as
         * given, with no check here.
         */
        private List<String> FirstBusinessTypeIds;
        private List<String> SecondBusinessTypeIds;
        private List<String> StoreSecTypeIds;
        private List<String> LocationIds;
        private List<String> ComInspectTypeIds;
        private List<String> CompleteUserIds;

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String appId) {
            this.AppId = appId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            this.UserId = userId;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String startDate) {
            this.StartDate = startDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String endDate) {
            this.EndDate = endDate;
        }

        public String getEnforceState() {
            return EnforceState;
        }

        public void setEnforceState(String enforceState) {
            this.EnforceState = enforceState;
        }

        public List<String> getFirstBusinessTypeIds() {
            return FirstBusinessTypeIds;
        }

        public void setFirstBusinessTypeIds(List<String> firstBusinessTypeIds) {
            this.FirstBusinessTypeIds = firstBusinessTypeIds;
        }

        public List<String> getSecondBusinessTypeIds() {
            return SecondBusinessTypeIds;
        }

        public void setSecondBusinessTypeIds(List<String> secondBusinessTypeIds) {
            this.SecondBusinessTypeIds = secondBusinessTypeIds;
        }

        public List<String> getStoreSecTypeIds() {
            return StoreSecTypeIds;
        }

        public void setStoreSecTypeIds(List<String> storeSecTypeIds) {
            this.StoreSecTypeIds = storeSecTypeIds;
        }

        public List<String> getLocationIds() {
            return LocationIds;
        }

        public void setLocationIds(List<String> locationIds) {
            this.LocationIds = locationIds;
        }

        public List<String> getComInspectTypeIds() {
            return ComInspectTypeIds;
        }

        public void setComInspectTypeIds(List<String> comInspectTypeIds) {
            this.ComInspectTypeIds = comInspectTypeIds;
        }

        public List<String> getCompleteUserIds() {
            return CompleteUserIds;
        }

        public void setCompleteUserIds(List<String> completeUserIds) {
            this.CompleteUserIds = completeUserIds;
        }
    }

    public FilterStoreParam getSearchStoreParam() {
        return SearchStoreParam;
    }

    public void setSearchStoreParam(FilterStoreParam searchStoreParam) {
        this.SearchStoreParam = searchStoreParam;
    }
}
