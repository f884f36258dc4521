/*
 * Parcelable item pairing a value and a key with a checked flag that starts false.
 */
package com.jh.precisecontrolcom.taskengine.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChoiceDay implements Parcelable {
    private String value;
    private String key;
    private boolean isCheckEd = false;
    public ChoiceDay() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isCheckEd() {
        return isCheckEd;
    }

    public void setCheckEd(boolean checkEd) {
        isCheckEd = checkEd;
    }

    /**
     * Reads value, key, then the flag byte in the same order writeToParcel writes them, with any
     * non-zero byte meaning checked. Changing the order on one side requires the same change on
     * the other.
     */
    protected ChoiceDay(Parcel in) {
        value = in.readString();
        key = in.readString();
        isCheckEd = in.readByte() != 0;
    }

    /**
     * Parcel readers use this to rebuild instances, for example ChoiceDayModel when it reads its
     * week and month lists.
     */
    public static final Creator<ChoiceDay> CREATOR = new Creator<ChoiceDay>() {
        @Override
        public ChoiceDay createFromParcel(Parcel in) {
            return new ChoiceDay(in);
        }

        @Override
        public ChoiceDay[] newArray(int size) {
            return new ChoiceDay[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ChoiceDay(String value, String key, boolean isCheckEd) {
        this.value = value;
        this.key = key;
        this.isCheckEd = isCheckEd;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(key);
        dest.writeByte((byte) (isCheckEd ? 1 : 0));
    }
}
