package com.jh.stores.storelist.dto;

import java.io.Serializable;

/** A store: name, address, phone, its position (XAxis longitude, YAxis latitude, GCJ-02) and distance. */
public class StoreSDTO implements Serializable {
    private String Id;
    private String Name;
    private String Address;
    private String Phone;
    private String Province;
    private String City;
    private double XAxis;
    private double YAxis;
    private double Distance;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getAddress() {
        return Address;
    }

    public String getPhone() {
        return Phone;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public double getXAxis() {
        return XAxis;
    }

    public void setXAxis(double XAxis) {
        this.XAxis = XAxis;
    }

    public double getYAxis() {
        return YAxis;
    }

    public void setYAxis(double YAxis) {
        this.YAxis = YAxis;
    }

    public double getDistance() {
        return Distance;
    }
}
