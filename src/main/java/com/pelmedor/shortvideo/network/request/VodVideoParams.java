/*
 * Describes a paged query for short videos with these parts: the requesting UserId, a second user
 * id in QueryUserId, a store id, an activity, the district and coordinates, the request time, the
 * page and its size, and the platform and application. Values are stored exactly as set, with no
 * defaults beyond Java's null and 0.
 */
package com.pelmedor.shortvideo.network.request;

public class VodVideoParams {

    /**
     * UserId : 用户id
     * VideoDistrict : 地区
     * VideoLongitude : 经度
     * VideoLatitude : 纬度
     * PageIndex : 页码
     * PageSize : 一页信息量
     * OrgId : 平台id
     * AppId : 应用Id
     * ActivityId:活动ID
     * RequestDate: 用户请求时间
     */
    private String ActivityId;
    private String UserId;
    private String RequestDate;
    /**
     * QueryUserId is held apart from UserId, so a request can carry two different user ids; the
     * two are never compared in this class.
     */
    private String QueryUserId;
    private String VideoDistrict;
    private String VideoLongitude;
    private String VideoLatitude;
    /**
     * PageIndex and PageSize are primitive ints and go out as 0 when not set; whether the first
     * page is 0 or 1 is not decided in this class.
     */
    private int PageIndex;
    private int PageSize;
    private String OrgId;
    private String AppId;


    public String getQueryUserId() {
        return QueryUserId;
    }
    public void setQueryUserId(String queryUserId) {
        QueryUserId = queryUserId;
    }


    public String getActivityId() {
        return ActivityId;
    }

    public void setActivityId(String activityId) {
        ActivityId = activityId;
    }

    /**
     * This accessor pair is named RequestData but reads and writes the RequestDate field, and the
     * value is a String, so any date format comes from the caller.
     */
    public String getRequestData() {
        return RequestDate;
    }

    public void setRequestData(String RequestData) {
        this.RequestDate = RequestData;
    }

    public String getVideoDistrict() {
        return VideoDistrict;
    }

    public void setVideoDistrict(String VideoDistrict) {
        this.VideoDistrict = VideoDistrict;
    }

    public String getVideoLongitude() {
        return VideoLongitude;
    }

    public void setVideoLongitude(String VideoLongitude) {
        this.VideoLongitude = VideoLongitude;
    }

    public String getVideoLatitude() {
        return VideoLatitude;
    }

    public void setVideoLatitude(String VideoLatitude) {
        this.VideoLatitude = VideoLatitude;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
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

    /** Store whose videos are asked for; null for all stores. */
    private String JoinStoreId;

    public String getJoinStoreId() {
        return JoinStoreId;
    }

    public void setJoinStoreId(String joinStoreId) {
        JoinStoreId = joinStoreId;
    }
}
