package com.jh.einfo.settledIn.entity;

import java.io.Serializable;

/** The legal person and company of a store's licences. */
public class LicenceBaseInfoDto implements Serializable {
    private String CompanyName;
    private String LegalPerson;
    private String LegalTel;
    private String CreditNum;
    private String Abode;
    private String CreditCode;

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        this.CompanyName = companyName;
    }

    public String getLegalPerson() {
        return LegalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.LegalPerson = legalPerson;
    }

    public String getLegalTel() {
        return LegalTel;
    }

    public void setLegalTel(String legalTel) {
        this.LegalTel = legalTel;
    }

    public String getCreditNum() {
        return CreditNum;
    }

    public void setCreditNum(String creditNum) {
        this.CreditNum = creditNum;
    }

    public String getAbode() {
        return Abode;
    }

    public void setAbode(String abode) {
        this.Abode = abode;
    }

    public String getCreditCode() {
        return CreditCode;
    }

    public void setCreditCode(String creditCode) {
        this.CreditCode = creditCode;
    }

}
