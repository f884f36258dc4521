/*
 * Holds one store's name, region and map position. The route screen builds LatLng(YAxis, XAxis)
 * from it, so swapping the axes swaps latitude and longitude. A store missing from the response
 * keeps position 0,0 and null names, which the route screen guards against.
 */
package com.jh.stores.storelist.dto;

import java.io.Serializable;

/** A store: name, province, city and position (XAxis longitude, YAxis latitude, GCJ-02). */
public class StoreSDTO implements Serializable {
    private String Name;
    private String Province;
    private String City;
    private double XAxis;
    private double YAxis;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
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

}
