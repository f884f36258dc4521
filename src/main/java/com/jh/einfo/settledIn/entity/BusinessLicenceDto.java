package com.jh.einfo.settledIn.entity;

import java.io.Serializable;

/** The business licence of a store; Replying 1 = still to be photographed. */
public class BusinessLicenceDto implements Serializable {
    private String BusinessLicenseImg;
    private int BusinessLicenseReplying;

    public String getBusinessLicenseImg() {
        return BusinessLicenseImg;
    }

    public void setBusinessLicenseImg(String businessLicenseImg) {
        this.BusinessLicenseImg = businessLicenseImg;
    }

    public int getBusinessLicenseReplying() {
        return BusinessLicenseReplying;
    }

    public void setBusinessLicenseReplying(int businessLicenseReplying) {
        this.BusinessLicenseReplying = businessLicenseReplying;
    }

}
