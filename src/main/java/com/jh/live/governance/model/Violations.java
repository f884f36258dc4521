/*
 * Carries one attribute entry (a code, a name and a count kept as a string) plus a checked flag,
 * and can be passed as a Parcelable or serialized. Only the three strings go through the parcel,
 * in the order code, name, count.
 */
package com.jh.live.governance.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Violations implements Parcelable, Serializable {


    /**
     * writeToParcel does not write this flag, so a copy rebuilt from a parcel always starts
     * unchecked; only the four-argument constructor or setChecked sets it.
     */
    private boolean isChecked = false;

    private String AttrCode;
    private String AttrName;
    private String AttrNum;

    public Violations() {

    }


    /**
     * Reads in writeToParcel's order; both sides must change together.
     */
    protected Violations(Parcel in) {
        AttrCode = in.readString();
        AttrName = in.readString();
        AttrNum = in.readString();
    }

    public Violations(String attrCode, String attrName, String attrNum, boolean isChecked) {
        this.AttrCode = attrCode;
        this.AttrName = attrName;
        this.AttrNum = attrNum;
        this.isChecked = isChecked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getAttrCode() {
        return AttrCode;
    }

    public void setAttrCode(String AttrCode) {
        this.AttrCode = AttrCode;
    }

    public String getAttrName() {
        return AttrName;
    }

    public void setAttrName(String AttrName) {
        this.AttrName = AttrName;
    }

    public String getAttrNum() {
        return AttrNum;
    }

    public void setAttrNum(String AttrNum) {
        this.AttrNum = AttrNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AttrCode);
        dest.writeString(AttrName);
        dest.writeString(AttrNum);
    }

    /**
     * Passed as the creator when a typed list of these is read back, as DragSetting does for its
     * attribute list.
     */
    public static final Creator<Violations> CREATOR = new Creator<Violations>() {
        @Override
        public Violations createFromParcel(Parcel in) {
            return new Violations(in);
        }

        @Override
        public Violations[] newArray(int size) {
            return new Violations[size];
        }
    };
}
