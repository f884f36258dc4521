/*
 * A supplier record that can pass between screens through a Parcel. The parcel constructor and
 * writeToParcel handle the six string fields in one fixed order, and the platform uses CREATOR to
 * rebuild the object. setName is its only setter.
 */
package com.jh.foodorigin.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A supplier (enterprise) of food: name, licence number, contact, phone and address. */
public class BusinessModel implements Parcelable {
    private String Id;
    private String Name;
    private String LicenseNo;
    private String Contact;
    private String Phone;
    private String Address;

    public BusinessModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field means
     * changing both methods the same way, or values end up in the wrong fields.
     */
    protected BusinessModel(Parcel in) {
        Id = in.readString();
        Name = in.readString();
        LicenseNo = in.readString();
        Contact = in.readString();
        Phone = in.readString();
        Address = in.readString();
    }

    /**
     * Parcelable needs this public static CREATOR; createFromParcel passes the work to the parcel
     * constructor.
     */
    public static final Creator<BusinessModel> CREATOR = new Creator<BusinessModel>() {
        @Override
        public BusinessModel createFromParcel(Parcel in) {
            return new BusinessModel(in);
        }

        @Override
        public BusinessModel[] newArray(int size) {
            return new BusinessModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Name);
        dest.writeString(LicenseNo);
        dest.writeString(Contact);
        dest.writeString(Phone);
        dest.writeString(Address);
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getLicenseNo() {
        return LicenseNo;
    }

    public String getContact() {
        return Contact;
    }

    public String getPhone() {
        return Phone;
    }

    public String getAddress() {
        return Address;
    }
}
