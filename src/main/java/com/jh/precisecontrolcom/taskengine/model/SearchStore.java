/*
 * Holds one store row (identity, names, type ids, address, inspection counts, status, org and
 * community ids) and three client-side values: selectUserId, isPersonSelect and isChecked, which
 * start at "", false and false. Every member is a plain get/set with no validation, so values are
 * kept exactly as given, null included.
 */
package com.jh.precisecontrolcom.taskengine.model;

public class SearchStore {

    private String Id;
    private String UnitName;
    private String StoreName;
    private String License;
    private String StoreSecTypeId;
    private String StoreTypeSecond;
    private String StoreAddress;
    /**
     * ComInspectTimes, InspectTimes and StoreStatus are primitive ints, so they read as 0 when
     * never set, and a real 0 cannot be told apart from a missing value.
     */
    private int ComInspectTimes;
    private int InspectTimes;
    private int StoreStatus;
    private String OrgId;
    private String CommunityId;

    public String getSelectUserId() {
        return selectUserId;
    }

    public void setSelectUserId(String selectUserId) {
        this.selectUserId = selectUserId;
    }

    /**
     * Starts as an empty string rather than null, so callers can compare or concatenate it before
     * any setter has run.
     */
    private String selectUserId = "";

    public String getCommunityId() {
        return CommunityId;
    }

    public void setCommunityId(String communityId) {
        CommunityId = communityId;
    }


    /**
     * The boolean getters keep the is-prefix but the setters drop it (setPersonSelect,
     * setChecked), so bean tools that pair accessors by name see properties named personSelect and
     * checked.
     */
    public boolean isPersonSelect() {
        return isPersonSelect;
    }

    public void setPersonSelect(boolean personSelect) {
        isPersonSelect = personSelect;
    }

    /**
     * Initial false means a new store is neither person-selected nor checked until a setter marks
     * it.
     */
    private boolean isPersonSelect = false;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    private boolean isChecked = false;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String UnitName) {
        this.UnitName = UnitName;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }

    public String getLicense() {
        return License;
    }

    public void setLicense(String License) {
        this.License = License;
    }

    public String getStoreSecTypeId() {
        return StoreSecTypeId;
    }

    public void setStoreSecTypeId(String StoreSecTypeId) {
        this.StoreSecTypeId = StoreSecTypeId;
    }

    public String getStoreTypeSecond() {
        return StoreTypeSecond;
    }

    public void setStoreTypeSecond(String StoreTypeSecond) {
        this.StoreTypeSecond = StoreTypeSecond;
    }

    public String getStoreAddress() {
        return StoreAddress;
    }

    public void setStoreAddress(String StoreAddress) {
        this.StoreAddress = StoreAddress;
    }

    public int getComInspectTimes() {
        return ComInspectTimes;
    }

    public void setComInspectTimes(int ComInspectTimes) {
        this.ComInspectTimes = ComInspectTimes;
    }

    public int getInspectTimes() {
        return InspectTimes;
    }

    public void setInspectTimes(int InspectTimes) {
        this.InspectTimes = InspectTimes;
    }

    public int getStoreStatus() {
        return StoreStatus;
    }

    public void setStoreStatus(int StoreStatus) {
        this.StoreStatus = StoreStatus;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }
}
