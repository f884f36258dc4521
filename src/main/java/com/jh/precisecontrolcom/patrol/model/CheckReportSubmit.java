/*
 * Carries the data of a check report submission as plain string fields. These cover report and
 * inspection-record ids, app id, store name, id and address, company and address, inspector
 * number, inspection date and place, department, the avoid flag, both signatures with dates, and
 * the submitter. Getters and setters pass values straight through with no checks, so unset fields
 * stay null and the caller decides each value's format. Many field names match those of the check
 * report info model, but neither class copies values to the other, so any mapping between them is
 * up to the caller.
 */
package com.jh.precisecontrolcom.patrol.model;

public class CheckReportSubmit {

    /**
     * As in the other models, field names start with a capital letter, so the setters can assign
     * without this. Giving a parameter the same name as its field would make the setter assign the
     * parameter to itself.
     */
    private String Id;
    /**
     * A general Address and a separate StoreAddress are both kept. They are independent fields,
     * and setting one never fills the other.
     */
    private String Address;
    private String CompanyName;
    private String InspectRecordId;
    private String AppId;
    private String StoreName;
    private String StoreId;
    private String StoreAddress;
    private String InspectUserNumber;
    /**
     * The inspection date is a raw string, separate from the two signature dates below; none of
     * them are parsed or compared here.
     */
    private String InspectDate;
    private String InspectPlace;
    private String UserDepartment;
    /**
     * Stored as text rather than a boolean, so the values it accepts depend on whoever sets it.
     */
    private String WhetherToAvoid;
    private String StoreSignature;
    private String StoreSignatureDate;
    private String InspectSignature;
    private String InspectSignatureDate;
    private String SubMitter;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getInspectRecordId() {
        return InspectRecordId;
    }

    public void setInspectRecordId(String inspectRecordId) {
        InspectRecordId = inspectRecordId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getStoreAddress() {
        return StoreAddress;
    }

    public void setStoreAddress(String storeAddress) {
        StoreAddress = storeAddress;
    }

    public String getInspectUserNumber() {
        return InspectUserNumber;
    }

    public void setInspectUserNumber(String inspectUserNumber) {
        InspectUserNumber = inspectUserNumber;
    }

    public String getInspectDate() {
        return InspectDate;
    }

    public void setInspectDate(String inspectDate) {
        InspectDate = inspectDate;
    }

    public String getInspectPlace() {
        return InspectPlace;
    }

    public void setInspectPlace(String inspectPlace) {
        InspectPlace = inspectPlace;
    }

    public String getUserDepartment() {
        return UserDepartment;
    }

    public void setUserDepartment(String userDepartment) {
        UserDepartment = userDepartment;
    }

    public String getWhetherToAvoid() {
        return WhetherToAvoid;
    }

    public void setWhetherToAvoid(String whetherToAvoid) {
        WhetherToAvoid = whetherToAvoid;
    }

    public String getStoreSignature() {
        return StoreSignature;
    }

    public void setStoreSignature(String storeSignature) {
        StoreSignature = storeSignature;
    }

    public String getStoreSignatureDate() {
        return StoreSignatureDate;
    }

    public void setStoreSignatureDate(String storeSignatureDate) {
        StoreSignatureDate = storeSignatureDate;
    }

    public String getInspectSignature() {
        return InspectSignature;
    }

    public void setInspectSignature(String inspectSignature) {
        InspectSignature = inspectSignature;
    }

    public String getInspectSignatureDate() {
        return InspectSignatureDate;
    }

    public void setInspectSignatureDate(String inspectSignatureDate) {
        InspectSignatureDate = inspectSignatureDate;
    }

    public String getSubMitter() {
        return SubMitter;
    }

    public void setSubMitter(String subMitter) {
        SubMitter = subMitter;
    }
}
