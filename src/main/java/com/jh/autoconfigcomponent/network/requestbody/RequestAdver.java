/*
 * Wraps a RequestAdverBean in a single Dto field, so the advert request is nested one level deep.
 */
package com.jh.autoconfigcomponent.network.requestbody;

/**
 * Wraps the advert request.
 */
public class RequestAdver {
    private RequestAdverBean Dto;

    public RequestAdverBean getDto() {
        return Dto;
    }

    public void setDto(RequestAdverBean dto) {
        this.Dto = dto;
    }
}
