package com.jh.einfo.settledIn.net.req;

/** Asks for the parent area codes of an area code. */
public class ProvinceAndCityCodeRequest {
    private String Code;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

}
