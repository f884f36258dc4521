/*
 * Plain Serializable holder with getters and setters and no validation. Unset numbers default to 0
 * (coordinates 0.0, time 0L), and every String or list field stays null.
 */
package com.jh.locationcomponentinterface.dto;

import java.io.Serializable;
import java.util.List;

/**
 * One location fix as the location component hands it out: coordinates, the parsed address (and
 * nearby addresses), the region codes and the time the fix was taken (milliseconds).
 */
public class LocationInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible field
     * changes; changing the value makes them unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * An unset instance also holds 0.0 here, so it cannot be told apart from a real fix at 0,0.
     */
    private double latitude;
    private double longitude;
    private String address;
    /**
     * setAddresses stores the list reference itself, so later changes to the caller's list show
     * through this field.
     */
    private List<String> addresses;
    private String province;
    private String city;
    private String district;
    private String street;
    /**
     * Region codes are kept as Strings, so any leading zeros survive.
     */
    private String adCode;
    private String cityCode;
    private String provinceCode;
    /**
     * A long holds milliseconds safely; an int would overflow after 2147483647 ms, roughly 24.8
     * days.
     */
    private long currentTime;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double value) {
        this.latitude = value;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double value) {
        this.longitude = value;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String value) {
        this.address = value;
    }

    public List<String> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<String> value) {
        this.addresses = value;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String value) {
        this.province = value;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String value) {
        this.city = value;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String value) {
        this.district = value;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String value) {
        this.street = value;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String value) {
        this.adCode = value;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String value) {
        this.cityCode = value;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String value) {
        this.provinceCode = value;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long value) {
        this.currentTime = value;
    }
}
