/*
 * Holds the parameters of a request for one page of a short video's comments. These are the asking
 * user, the video, the page number and page size, and the platform and application ids. It is a
 * plain mutable holder whose setters store values as given, and nothing checks them.
 */
package com.pelmedor.shortvideo.network.request;

/*
 *短视频评论列表请求参数
 */
public class CommentsParams {
    /**
     * UserId : 用户id
     * VideoId : 视频id
     * PageIndex : 页码
     * PageSize : 一页信息量
     * OrgId : 平台id
     * AppId : 应用id
     */

    private String UserId;
    private String VideoId;
    /**
     * PageIndex and PageSize are primitive ints, so a request built without calling their setters
     * carries 0 for both rather than an absent value.
     */
    private int PageIndex;
    private int PageSize;
    private String OrgId;
    private String AppId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String VideoId) {
        this.VideoId = VideoId;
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
}
