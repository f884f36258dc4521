package com.jh.device.model;

import java.io.Serializable;

/**
 * A device type (legend) as the type list names it, or a device's latest value of one legend:
 * its id, its type id, its name and picture, and the value, unit and state read last.
 */
public class Device implements Serializable {
    private static final long serialVersionUID = 1L;
    private String Id;
    private String DeviceTypeId;
    private String LegendName;
    private String LegendPic;
    private String DeviceValue;
    private String Unit;
    private String State;

    public Device() {
    }

    public Device(String id, String deviceTypeId, String legendName) {
        Id = id;
        DeviceTypeId = deviceTypeId;
        LegendName = legendName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getDeviceTypeId() {
        return DeviceTypeId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        DeviceTypeId = deviceTypeId;
    }

    public String getLegendName() {
        return LegendName;
    }

    public void setLegendName(String legendName) {
        LegendName = legendName;
    }

    public String getLegendPic() {
        return LegendPic;
    }

    public void setLegendPic(String legendPic) {
        LegendPic = legendPic;
    }

    public String getDeviceValue() {
        return DeviceValue == null ? "" : DeviceValue;
    }

    public void setDeviceValue(String deviceValue) {
        DeviceValue = deviceValue;
    }

    public String getUnit() {
        return Unit == null ? "" : Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }
}
