/*
 * Describes one building record as a flat set of values: its own Id and Name, the company and user
 * ids that entered it, and three levels of place, each given as an id or code paired with a
 * display name. The pairs are stored apart, so nothing keeps a code and its name matching, and
 * whoever fills the object must set both.
 */
package com.jh.einfo.settledIn.net.req;

/** A building (contractor) of a unit, as saved and read. */
public class SubmitContractor {
    private String Id;
    private String Name;
    private String EntryCompanyId;
    private String EntryUserId;
    /**
     * The same three code and name pairs appear in ContractorStoreLocationInfoDto.StoreLocation
     * and BusinessBaseNewInfo, so values read from either can be copied field by field into this
     * one.
     */
    private String DistrictCode;
    private String DistrictName;
    private String LocationId;
    private String LocationName;
    private String CommunityId;
    private String CommunityName;
    /**
     * A primitive boolean, so it reads false unless setCountry(true) is called; its getter uses
     * the is prefix, isCountry, rather than getCountry.
     */
    private boolean Country;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getEntryCompanyId() {
        return EntryCompanyId;
    }

    public void setEntryCompanyId(String entryCompanyId) {
        this.EntryCompanyId = entryCompanyId;
    }

    public String getEntryUserId() {
        return EntryUserId;
    }

    public void setEntryUserId(String entryUserId) {
        this.EntryUserId = entryUserId;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String districtCode) {
        this.DistrictCode = districtCode;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        this.DistrictName = districtName;
    }

    public String getLocationId() {
        return LocationId;
    }

    public void setLocationId(String locationId) {
        this.LocationId = locationId;
    }

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        this.LocationName = locationName;
    }

    public String getCommunityId() {
        return CommunityId;
    }

    public void setCommunityId(String communityId) {
        this.CommunityId = communityId;
    }

    public String getCommunityName() {
        return CommunityName;
    }

    public void setCommunityName(String communityName) {
        this.CommunityName = communityName;
    }

    public boolean isCountry() {
        return Country;
    }

    public void setCountry(boolean country) {
        this.Country = country;
    }

}
