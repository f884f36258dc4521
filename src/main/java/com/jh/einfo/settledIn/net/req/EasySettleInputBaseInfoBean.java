/*
 * Holds the store details typed into the quick settle-in form; EasySettleInputRequest carries it
 * as its BaseInfo. Each field is filled through its own setter and read back by its getter, with
 * no checks or conversion, so a field left unset reads as null. The place is given in two ways:
 * LocationId, CommunityId and LocationAddress, and a Latitude and Longitude pair. The operate type
 * travels as both an id and a name, each set separately.
 */
package com.jh.einfo.settledIn.net.req;

import java.util.ArrayList;

/** The store fields of the quick settle-in form. */
public class EasySettleInputBaseInfoBean {
    private String AppName;
    private String Name;
    /**
     * Holds several phone numbers. setTelephone keeps the caller's list itself, not a copy, so
     * adding to that list afterwards also changes this bean, and getTelephone hands out that same
     * list.
     */
    private ArrayList<String> Telephone;
    private String Address;
    private String LocationId;
    private String CommunityId;
    private String LocationAddress;
    /**
     * Latitude and Longitude are kept as strings, so the caller formats the numbers; nothing here
     * parses them or checks their range.
     */
    private String Latitude;
    private String Longitude;
    private String Image;
    private String OperateTypeId;
    private String OperateTypeName;

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        this.AppName = appName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public ArrayList<String> getTelephone() {
        return Telephone;
    }

    public void setTelephone(ArrayList<String> telephone) {
        this.Telephone = telephone;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public String getLocationId() {
        return LocationId;
    }

    public void setLocationId(String locationId) {
        this.LocationId = locationId;
    }

    public String getCommunityId() {
        return CommunityId;
    }

    public void setCommunityId(String communityId) {
        this.CommunityId = communityId;
    }

    public String getLocationAddress() {
        return LocationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.LocationAddress = locationAddress;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        this.Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        this.Longitude = longitude;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        this.Image = image;
    }

    public String getOperateTypeId() {
        return OperateTypeId;
    }

    public void setOperateTypeId(String operateTypeId) {
        this.OperateTypeId = operateTypeId;
    }

    public String getOperateTypeName() {
        return OperateTypeName;
    }

    public void setOperateTypeName(String operateTypeName) {
        this.OperateTypeName = operateTypeName;
    }

}
