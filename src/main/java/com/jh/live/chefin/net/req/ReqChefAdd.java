/*
 * Bean for a chef add request: position, grade, store, org and user ids, the store's app id, an
 * icon and an abstract text. Every field is a plain String with no default and no check, so any
 * field left unset stays null.
 */
package com.jh.live.chefin.net.req;

public class ReqChefAdd {
    /**
     * PositionId and GradeId are ids. The response types carry the matching PositionName and
     * GradeName display text.
     */
    private String PositionId;

    private String UserIcon;

    private String StoreAppId;


    private String GradeId;

    private String StoreId;

    private String OrgId;

    private String UserId;

    private String Abstract;

    public String getStoreAppId() {
        return StoreAppId;
    }

    public void setStoreAppId(String storeAppId) {
        StoreAppId = storeAppId;
    }

    public String getUserIcon() {
        return UserIcon;
    }

    public void setUserIcon(String UserIcon) {
        this.UserIcon = UserIcon;
    }

    public String getPositionId() {
        return PositionId;
    }

    public void setPositionId(String PositionId) {
        this.PositionId = PositionId;
    }

    public String getGradeId() {
        return GradeId;
    }

    public void setGradeId(String GradeId) {
        this.GradeId = GradeId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;

    }

    public String getAbstract() {
        return Abstract;
    }

    public void setAbstract(String Abstract) {
        this.Abstract = Abstract;
    }

}
