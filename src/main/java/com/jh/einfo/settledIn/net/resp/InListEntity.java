/*
 * Holds one entry's phone number, entry id and name as plain strings, set and read through
 * accessors with no checks on format, length or null.
 */
package com.jh.einfo.settledIn.net.resp;

public class InListEntity {
    private String EmpTel;//电话
    private String EnterId;//id
    private String EmpName;//名字

    public void setEmpTel(String EmpTel) {
        this.EmpTel = EmpTel;
    }

    public void setEnterId(String EnterId) {
        this.EnterId = EnterId;
    }

    public void setEmpName(String EmpName) {
        this.EmpName = EmpName;
    }

    public String getEmpTel() {
        return EmpTel;
    }

    public String getEnterId() {
        return EnterId;
    }

    public String getEmpName() {
        return EmpName;
    }
}
