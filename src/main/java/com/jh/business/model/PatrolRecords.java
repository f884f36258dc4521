/*
 * Carries a patrol record id and a flag between Android screens as a Parcelable. writeToParcel and
 * the Parcel constructor must keep the same field order: the string first, then the flag as one
 * byte.
 */
package com.jh.business.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which patrol record the record screen shows (the inspection record id), and whether it still
 * waits for enforcement.
 */
public class PatrolRecords implements Parcelable {
    private String InspectRecordId;
    private boolean NoEnforce;

    public PatrolRecords(String inspectRecordId, boolean noEnforce) {
        this.InspectRecordId = inspectRecordId;
        this.NoEnforce = noEnforce;
    }

    protected PatrolRecords(Parcel in) {
        InspectRecordId = in.readString();
        // Any nonzero byte reads back as true, though writeToParcel only writes 1 or 0.
        NoEnforce = in.readByte() != 0;
    }

    public String getInspectRecordId() {
        return InspectRecordId;
    }

    public boolean isNoEnforce() {
        return NoEnforce;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(InspectRecordId);
        // A boolean is stored as a byte, 1 for true and 0 for false, to match the read in the
        // Parcel constructor.
        dest.writeByte((byte) (NoEnforce ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild the object from a parcel.
     * Without it, unparcelling fails.
     */
    public static final Creator<PatrolRecords> CREATOR = new Creator<PatrolRecords>() {
        @Override
        public PatrolRecords createFromParcel(Parcel in) {
            return new PatrolRecords(in);
        }

        @Override
        public PatrolRecords[] newArray(int size) {
            return new PatrolRecords[size];
        }
    };
}
