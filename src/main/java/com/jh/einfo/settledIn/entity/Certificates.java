/*
 * Holds one certificate or licence record as ten text fields with plain getters and setters and no
 * checks. Every value, including dates, image data and state codes, stays a raw String and is null
 * until set.
 */
package com.jh.einfo.settledIn.entity;

/**
 * 证照信息
 */
public class Certificates {


    /**
     * CertifTypeCode : GsYYZZ
     * Id : 230E678C-C6C8-48A0-AF17-77E02CC61022
     * CertifeMainImage : string
     * CertifCode : string
     * StartProfileDate : 2020-01-02 00:00:00
     * EndProfileDate : string
     * CertifLevel : string
     * QualificationScopeIds : 567479CD-21D1-4397-8136-F0729B0BCE56/567479CD-21D1-4397-8136-F0729B0BCE57
     * CertifeState : P
     * CertifeImages : []
     */
    private String CertifTypeCode;
    private String Id;
    private String CertifeMainImage;
    private String CertifCode;
    /**
     * Start and end validity are kept as unparsed text. The sample above shows a date-time form
     * for the start, so any comparison must parse them first.
     */
    private String StartProfileDate;
    private String EndProfileDate;
    private String CertifLevel;
    /**
     * Several scope ids travel in this one String. The sample joins them with "/", whereas
     * DeviceBusinessLicenceDto holds scope ids as a List.
     */
    private String QualificationScopeIds;
    private String CertifeState;
    /**
     * Typed as a single String even though the sample shows an empty array, so image entries are
     * held here in text form.
     */
    private String CertifeImages;


    public String getCertifTypeCode() {
        return CertifTypeCode;
    }

    /**
     * Setters assign without this. because the lower-case parameter differs from the upper-case
     * field. Giving a parameter the field's exact spelling would make the assignment write the
     * parameter to itself and leave the field unchanged.
     */
    public void setCertifTypeCode(String certifTypeCode) {
        CertifTypeCode = certifTypeCode;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCertifeMainImage() {
        return CertifeMainImage;
    }

    public void setCertifeMainImage(String certifeMainImage) {
        CertifeMainImage = certifeMainImage;
    }

    public String getCertifCode() {
        return CertifCode;
    }

    public void setCertifCode(String certifCode) {
        CertifCode = certifCode;
    }

    public String getStartProfileDate() {
        return StartProfileDate;
    }

    public void setStartProfileDate(String startProfileDate) {
        StartProfileDate = startProfileDate;
    }

    public String getEndProfileDate() {
        return EndProfileDate;
    }

    public void setEndProfileDate(String endProfileDate) {
        EndProfileDate = endProfileDate;
    }

    public String getCertifLevel() {
        return CertifLevel;
    }

    public void setCertifLevel(String certifLevel) {
        CertifLevel = certifLevel;
    }

    public String getQualificationScopeIds() {
        return QualificationScopeIds;
    }

    public void setQualificationScopeIds(String qualificationScopeIds) {
        QualificationScopeIds = qualificationScopeIds;
    }

    public String getCertifeState() {
        return CertifeState;
    }

    public void setCertifeState(String certifeState) {
        CertifeState = certifeState;
    }

    public String getCertifeImages() {
        return CertifeImages;
    }

    public void setCertifeImages(String certifeImages) {
        CertifeImages = certifeImages;
    }
}
