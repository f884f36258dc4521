/*
 * Holds one licence notice as four strings: company name, address, certificate code and end date.
 * It implements Parcelable so a notice can be passed in an Intent or Bundle, and CREATOR rebuilds
 * it. The field order written in writeToParcel must match the order read in the Parcel
 * constructor.
 */
package com.jh.einfo.message.modle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @名称：LicenceMessageDTO
 * @描述：药品证照通知数据实体类
 */
public class LicenceMessageDTO implements Parcelable {

    private String CompanyName;
    private String Address;
    private String CertifCode;
    private String EndProfileDate;

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one order without the
     * other scrambles the values.
     */
    protected LicenceMessageDTO(Parcel in) {
        CompanyName = in.readString();
        Address = in.readString();
        CertifCode = in.readString();
        EndProfileDate = in.readString();
    }


    /**
     * Empty constructor for building an instance field by field through the setters.
     */
    public LicenceMessageDTO() {
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getCertifCode() {
        return CertifCode;
    }

    public void setCertifCode(String CertifCode) {
        this.CertifCode = CertifCode;
    }

    public String getEndProfileDate() {
        return EndProfileDate;
    }

    public void setEndProfileDate(String EndProfileDate) {
        this.EndProfileDate = EndProfileDate;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CompanyName);
        dest.writeString(Address);
        dest.writeString(CertifCode);
        dest.writeString(EndProfileDate);
    }

    /**
     * Parcelable requires this CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<LicenceMessageDTO> CREATOR = new Creator<LicenceMessageDTO>() {
        @Override
        public LicenceMessageDTO createFromParcel(Parcel in) {
            return new LicenceMessageDTO(in);
        }

        @Override
        public LicenceMessageDTO[] newArray(int size) {
            return new LicenceMessageDTO[size];
        }
    };

}
