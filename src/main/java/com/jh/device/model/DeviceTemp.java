/*
 * Holds one start/end time pair as strings so it can travel between Android components in a
 * Parcel. The Parcel constructor reads the fields in the order writeToParcel writes them, start
 * then end. Changing one order without the other would swap the two times.
 */
package com.jh.device.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One work period of a device: a start and an end time, "HH:mm".
 */
public class DeviceTemp implements Parcelable {
    private String StartTime;
    private String EndTime;

    public DeviceTemp() {
    }

    public DeviceTemp(String startTime, String endTime) {
        StartTime = startTime;
        EndTime = endTime;
    }

    protected DeviceTemp(Parcel in) {
        StartTime = in.readString();
        EndTime = in.readString();
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(StartTime);
        dest.writeString(EndTime);
    }

    /**
     * Parcelable requires this field. Android looks it up by name to rebuild single objects and
     * arrays from a Parcel.
     */
    public static final Creator<DeviceTemp> CREATOR = new Creator<DeviceTemp>() {
        @Override
        public DeviceTemp createFromParcel(Parcel in) {
            return new DeviceTemp(in);
        }

        @Override
        public DeviceTemp[] newArray(int size) {
            return new DeviceTemp[size];
        }
    };
}
