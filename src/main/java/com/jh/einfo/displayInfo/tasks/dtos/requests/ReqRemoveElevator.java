/*
 * Carries three string fields for a request that removes an elevator from a unit. Each getter
 * returns its field as stored and each setter overwrites it without checks, so an unset field
 * reads null.
 */
package com.jh.einfo.displayInfo.tasks.dtos.requests;

/** Removes an elevator from a unit. */
public class ReqRemoveElevator {
    private String Id;
    private String CompanyId;
    private String SubId;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        this.CompanyId = companyId;
    }

    public String getSubId() {
        return SubId;
    }

    public void setSubId(String subId) {
        this.SubId = subId;
    }

}
