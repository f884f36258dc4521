/*
 * Wraps store-filter criteria for a request. PatrolFilterStoreParam holds a FilterStoreParam and a
 * FilterStoreClientInfoParam. FilterStoreParam carries paging, location, store type, keyword and
 * inspection filters, plus whatever CommonParam adds. getFilterStoreParam builds a fresh criteria
 * object with page 1, a count of 10 and an empty time, then passes it to
 * ParamBeanUtils.setParamValue before returning it.
 */
package com.jh.precisecontrolcom.patrol.net.params;

import com.jh.precisecontrolcom.patrol.utils.ParamBeanUtils;

public class PatrolFilterStoreParam {

    /**
     * The field is named commonParam, but it is exposed through getSearchStoreParam and
     * setSearchStoreParam. Code that binds by property name sees searchStoreParam, while code that
     * reads fields sees commonParam.
     */
    private FilterStoreParam commonParam;
    private FilterStoreClientInfoParam clientInfo;

    public PatrolFilterStoreParam(){

    }

    public PatrolFilterStoreParam(FilterStoreParam commonParam) {
        this.commonParam = commonParam;
    }

    public FilterStoreParam getSearchStoreParam() {
        return commonParam;
    }

    public void setSearchStoreParam(FilterStoreParam searchStoreParam) {
        this.commonParam = searchStoreParam;
    }

    public FilterStoreClientInfoParam getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(FilterStoreClientInfoParam clientInfo) {
        this.clientInfo = clientInfo;
    }

    /**
     * This is a non-static inner class, so instances need an enclosing PatrolFilterStoreParam. Its
     * fields are public, so code can read or write them without the accessors.
     */
    public class FilterStoreParam extends CommonParam {
        public String pageNo;
        public String time;
        /**
         * count is an int that defaults to 0, while pageNo and time are strings that default to
         * null unless set.
         */
        public int count;
        public String locationId;
        public String locationLevel;
        public String storeTypeId;
        public String storeTypeLevel;
        public String keywords;
        public String inspectEnum;

        public String getKeywords() {
            return keywords;
        }
        public int getCount() {
            return count;
        }
        public void setCount(int count) {
            this.count = count;
        }
        public String getTime() {
            return time;
        }
        public void setTime(String time) {
            this.time = time;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getInspectEnum() {
            return inspectEnum;
        }

        public void setInspectEnum(String inspectEnum) {
            this.inspectEnum = inspectEnum;
        }

        public String getLocationId() {
            return locationId;
        }

        public void setLocationId(String locationId) {
            this.locationId = locationId;
        }

        public String getLocationLevel() {
            return locationLevel;
        }

        public void setLocationLevel(String locationLevel) {
            this.locationLevel = locationLevel;
        }

        public String getStoreTypeId() {
            return storeTypeId;
        }

        public void setStoreTypeId(String storeTypeId) {
            this.storeTypeId = storeTypeId;
        }

        public String getStoreTypeLevel() {
            return storeTypeLevel;
        }

        public void setStoreTypeLevel(String storeTypeLevel) {
            this.storeTypeLevel = storeTypeLevel;
        }

        /**
         * Sets only the six filter fields; pageNo, time and count keep their defaults of null,
         * null and 0.
         */
        public FilterStoreParam(String locationId,String locationLevel, String storeTypeId,
                                String storeTypeLevel, String keywords,String inspectEnum) {
            this.locationId = locationId;
            this.locationLevel = locationLevel;
            this.storeTypeId = storeTypeId;
            this.storeTypeLevel = storeTypeLevel;
            this.keywords = keywords;
            this.inspectEnum = inspectEnum;
        }
        public FilterStoreParam(){

        }

        /**
         * Ignores the receiver's own fields and returns a new object; a receiver is needed only
         * because this is an inner class. For example, passing keywords "abc" with nulls elsewhere
         * gives pageNo "1", count 10, time "" and keywords "abc" before setParamValue runs.
         */
        public FilterStoreParam getFilterStoreParam(String locationId,String locationLevel, String storeTypeId,
                                String storeTypeLevel, String keywords,String inspectEnum){
            FilterStoreParam filterStoreParam = new FilterStoreParam(locationId, locationLevel, storeTypeId, storeTypeLevel, keywords, inspectEnum);
            filterStoreParam.setCount(10);
            filterStoreParam.setTime("");
            filterStoreParam.setPageNo("1");

            // Runs after the paging defaults are set, so setParamValue is applied to the completed
            // object just before it is returned.
            new ParamBeanUtils<>().setParamValue(filterStoreParam);
            return filterStoreParam;
        }

        public String getPageNo() {
            return pageNo;
        }

        public void setPageNo(String pageNo) {
            this.pageNo = pageNo;
        }
    }

}
