/*
 * Holds the details of one check report as plain strings: identity, store and company, enable
 * flag, submit and modify times, inspection place and staff number, departments, and store and
 * inspector signatures with their dates. Each field is read and written only through its own
 * getter and setter. These do no checks or conversion and have no links between fields, so any
 * field left unset stays null. The class has only the implicit no-argument constructor, so a
 * caller builds it empty and fills it field by field.
 */
package com.jh.precisecontrolcom.patrol.model;

public class CheckReportInfo {

    /**
     * Field names start with a capital letter, unlike the lower-case setter parameters, which is
     * why each setter can assign without this. Renaming a parameter to match its field would make
     * the setter assign the parameter to itself and leave the field unchanged.
     */
    private String Id;
    private String Name;
    private String StoreId;
    private String CompanyName;
    private String Address;
    /**
     * The enable flag is kept as text, so the values that mean enabled or disabled are set by the
     * caller, not by this class.
     */
    private String IsEnable;
    /**
     * Times and signature dates are stored exactly as the strings they are given; nothing here
     * parses, orders or checks their format.
     */
    private String SubTime;
    private String ModifiedOn;
    private String InspectPlace;
    private String InspectUserNumber;
    private String SubMitter;
    private String DepartmentName;
    private String UserDepartment;
    private String StoreSignature;
    private String StoreSignatureDate;
    private String InspectSignature;
    private String InspectSignatureDate;
    private String Copuwroting;

    public String getInspectPlace() {
        return InspectPlace;
    }

    public void setInspectPlace(String inspectPlace) {
        InspectPlace = inspectPlace;
    }

    public String getInspectUserNumber() {
        return InspectUserNumber;
    }

    public void setInspectUserNumber(String inspectUserNumber) {
        InspectUserNumber = inspectUserNumber;
    }

    public String getSubMitter() {
        return SubMitter;
    }

    public void setSubMitter(String subMitter) {
        SubMitter = subMitter;
    }

    public String getUserDepartment() {
        return UserDepartment;
    }

    public void setUserDepartment(String userDepartment) {
        UserDepartment = userDepartment;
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

    /**
     * Returns and sets Copuwroting like every other field, with no processing.
     */
    public String getCopuwroting() {
        return Copuwroting;
    }

    public void setCopuwroting(String copuwroting) {
        Copuwroting = copuwroting;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getIsEnable() {
        return IsEnable;
    }

    public void setIsEnable(String isEnable) {
        IsEnable = isEnable;
    }

    public String getSubTime() {
        return SubTime;
    }

    public void setSubTime(String subTime) {
        SubTime = subTime;
    }

    public String getModifiedOn() {
        return ModifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        ModifiedOn = modifiedOn;
    }
}
