/*
 * Wraps the single ObjId used to ask for a certificate list; it stays null until set.
 */
package com.jh.employeefiles.tasks.req;

public class CertifInfoListReq {
    private String ObjId;

    public String getObjId() {
        return ObjId;
    }

    public void setObjId(String objId) {
        this.ObjId = objId;
    }
}
