/*
 * Holds an entity id, a certificate type code and a user id that together select employees of one
 * entity.
 */
package com.jh.employeefiles.tasks.req;

public class GetEmployeeListByEntityIdReq {
    private String EntityId;
    /**
     * Each field is independent and may stay null; nothing here requires CertifTypeCode to be set
     * along with EntityId.
     */
    private String CertifTypeCode;
    private String UserId;

    public String getEntityId() {
        return EntityId;
    }

    public void setEntityId(String entityId) {
        this.EntityId = entityId;
    }

    public String getCertifTypeCode() {
        return CertifTypeCode;
    }

    public void setCertifTypeCode(String certifTypeCode) {
        this.CertifTypeCode = certifTypeCode;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }
}
