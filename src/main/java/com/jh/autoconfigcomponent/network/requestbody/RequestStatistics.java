/*
 * Nests a RequestStatisticsBean in one Dto field for the advert visit report; the field is null
 * until set.
 */
package com.jh.autoconfigcomponent.network.requestbody;

/**
 * Wraps the advert visit report.
 */
public class RequestStatistics {
    private RequestStatisticsBean Dto;

    public RequestStatisticsBean getDto() {
        return Dto;
    }

    public void setDto(RequestStatisticsBean dto) {
        this.Dto = dto;
    }
}
