package com.jh.einfo.settledIn.net.req;

/** Asks for the choices of one dictionary type (grades, classes, scopes). */
public class GetQualityReq {
    private String TypeCode;

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String typeCode) {
        this.TypeCode = typeCode;
    }

}
