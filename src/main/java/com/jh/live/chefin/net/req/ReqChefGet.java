/*
 * Plain request bean with getters and setters and no logic, so the fields a caller fills decide
 * which profile is asked for. Unset fields stay null. A serializer that maps by field name writes
 * these capitalised names as the keys, so renaming a field changes the request.
 */
package com.jh.live.chefin.net.req;

/**
 * 取一名厨师档案的请求：按档案id，或按用户与门店
 */
public class ReqChefGet {
    /**
     * ArchiveId and ArchivesId are separate fields with separate accessors; setting one does not
     * fill the other.
     */
    private String ArchiveId;
    private String ArchivesId;
    private String Encoding;
    private String OrgId;
    private String StoreId;
    private String UserId;

    public String getArchiveId() {
        return ArchiveId;
    }

    public void setArchiveId(String archiveId) {
        this.ArchiveId = archiveId;
    }

    public String getArchivesId() {
        return ArchivesId;
    }

    public void setArchivesId(String archivesId) {
        this.ArchivesId = archivesId;
    }

    public String getEncoding() {
        return Encoding;
    }

    public void setEncoding(String encoding) {
        this.Encoding = encoding;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        this.OrgId = orgId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }
}
