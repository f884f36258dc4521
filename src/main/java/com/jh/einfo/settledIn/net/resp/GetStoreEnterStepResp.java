/*
 * Response for the merchant-entry steps. On top of StoreEnterBaseResp it adds a list of
 * StoreEnterStepDto steps, a protocol URL, the store id, and a licence state with its display
 * text, all as plain accessors.
 */
package com.jh.einfo.settledIn.net.resp;

import com.jh.einfo.settledIn.entity.StoreEnterStepDto;

import java.util.List;

/**
 * 获取商家入驻步骤
 * 
 * 
 */
public class GetStoreEnterStepResp extends StoreEnterBaseResp {
    private static final long serialVersionUID = 1L;
    /**
     * Null until setSteps runs, so code iterating the steps must check for null first.
     */
    private List<StoreEnterStepDto> Steps;
    private String protocolUrl;
    private String storeId;
    private String licenceStateText;
    /**
     * licenceState and licenceStateText are set separately and nothing here keeps them matched, so
     * a caller updating one should update the other.
     */
    private String licenceState;

    public List<StoreEnterStepDto> getSteps() {
        return Steps;
    }

    public void setSteps(List<StoreEnterStepDto> steps) {
        Steps = steps;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getLicenceStateText() {
        return licenceStateText;
    }

    public void setLicenceStateText(String licenceStateText) {
        this.licenceStateText = licenceStateText;
    }

    public String getLicenceState() {
        return licenceState;
    }

    public void setLicenceState(String licenceState) {
        this.licenceState = licenceState;
    }

}
