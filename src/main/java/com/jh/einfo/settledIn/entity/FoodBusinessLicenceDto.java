package com.jh.einfo.settledIn.entity;

import java.io.Serializable;

/** The food business licence of a store; LicenseReplying 1 = still to be photographed. */
public class FoodBusinessLicenceDto implements Serializable {
    private String LicenseCode;
    private String LicenseExpire;
    private int LicenseReplying;
    private String LicenseUrl;
    private String CreditCode;
    private String Proposer;
    private String Signer;
    private String SignDate;
    private String RegistAuth;
    private String Supervisor;
    private String SupervisoryAgency;

    public String getLicenseCode() {
        return LicenseCode;
    }

    public void setLicenseCode(String licenseCode) {
        this.LicenseCode = licenseCode;
    }

    public String getLicenseExpire() {
        return LicenseExpire;
    }

    public void setLicenseExpire(String licenseExpire) {
        this.LicenseExpire = licenseExpire;
    }

    public int getLicenseReplying() {
        return LicenseReplying;
    }

    public void setLicenseReplying(int licenseReplying) {
        this.LicenseReplying = licenseReplying;
    }

    public String getLicenseUrl() {
        return LicenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.LicenseUrl = licenseUrl;
    }

    public String getCreditCode() {
        return CreditCode;
    }

    public void setCreditCode(String creditCode) {
        this.CreditCode = creditCode;
    }

    public String getProposer() {
        return Proposer;
    }

    public void setProposer(String proposer) {
        this.Proposer = proposer;
    }

    public String getSigner() {
        return Signer;
    }

    public void setSigner(String signer) {
        this.Signer = signer;
    }

    public String getSignDate() {
        return SignDate;
    }

    public void setSignDate(String signDate) {
        this.SignDate = signDate;
    }

    public String getRegistAuth() {
        return RegistAuth;
    }

    public void setRegistAuth(String registAuth) {
        this.RegistAuth = registAuth;
    }

    public String getSupervisor() {
        return Supervisor;
    }

    public void setSupervisor(String supervisor) {
        this.Supervisor = supervisor;
    }

    public String getSupervisoryAgency() {
        return SupervisoryAgency;
    }

    public void setSupervisoryAgency(String supervisoryAgency) {
        this.SupervisoryAgency = supervisoryAgency;
    }

}
