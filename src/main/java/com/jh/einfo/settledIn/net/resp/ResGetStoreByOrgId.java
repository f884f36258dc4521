/*
 * Holds a store lookup result as a success flag, message, code and organisation id, each only set
 * and read. IsSuccess starts false and the strings start null.
 */
package com.jh.einfo.settledIn.net.resp;

public class ResGetStoreByOrgId {

    private boolean IsSuccess;
    private String Message;
    private String Code;
    /**
     * Unlike the other fields, orgId starts with a lower-case letter, which matters if a mapper
     * matches on field names.
     */
    private String orgId;

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public String getCode() {
        return Code;
    }

    public String getOrgId() {
        return orgId;
    }
}
