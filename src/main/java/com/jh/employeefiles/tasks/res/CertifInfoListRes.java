/*
 * Holds a reply made of a success flag, a message and a list of certificate records. Each record
 * can be written into and rebuilt from an Android Parcel, so it can be passed in an Intent or
 * Bundle. The Parcel constructor reads the fields in exactly the order writeToParcel writes them,
 * and CREATOR ties the two together for the platform.
 */
package com.jh.employeefiles.tasks.res;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The certificates of a person or company.
 */
public class CertifInfoListRes {
    private boolean IsSuccess;
    private String Message;
    /**
     * Data stays null unless set, so a caller should not assume an empty list when there are no
     * records.
     */
    private List<DataBean> Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        this.Data = data;
    }

    /**
     * Only the record class is Parcelable; the outer reply is not, so only records, not a whole
     * reply, can be put into a Parcel.
     */
    public static class DataBean implements Parcelable {
        private String Id;
        private String UserOrCompanyId;
        private String UserOrCompanyName;
        private String CompanyName;
        private String CertifTypeCode;
        private String CertifTypeName;
        private String CertifCode;
        private String CertifeMainImage;
        private String PublishDate;
        private String StartDate;
        private String EndDate;
        /**
         * ValidityDate is a string of its own beside StartDate and EndDate; nothing here derives
         * it from them.
         */
        private String ValidityDate;
        /**
         * IsForever is the only boolean field, which is why it travels through the Parcel as a
         * byte.
         */
        private boolean IsForever;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

        public String getUserOrCompanyId() {
            return UserOrCompanyId;
        }

        public void setUserOrCompanyId(String userOrCompanyId) {
            this.UserOrCompanyId = userOrCompanyId;
        }

        public String getUserOrCompanyName() {
            return UserOrCompanyName;
        }

        public void setUserOrCompanyName(String userOrCompanyName) {
            this.UserOrCompanyName = userOrCompanyName;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String companyName) {
            this.CompanyName = companyName;
        }

        public String getCertifTypeCode() {
            return CertifTypeCode;
        }

        public void setCertifTypeCode(String certifTypeCode) {
            this.CertifTypeCode = certifTypeCode;
        }

        public String getCertifTypeName() {
            return CertifTypeName;
        }

        public void setCertifTypeName(String certifTypeName) {
            this.CertifTypeName = certifTypeName;
        }

        public String getCertifCode() {
            return CertifCode;
        }

        public void setCertifCode(String certifCode) {
            this.CertifCode = certifCode;
        }

        public String getCertifeMainImage() {
            return CertifeMainImage;
        }

        public void setCertifeMainImage(String certifeMainImage) {
            this.CertifeMainImage = certifeMainImage;
        }

        public String getPublishDate() {
            return PublishDate;
        }

        public void setPublishDate(String publishDate) {
            this.PublishDate = publishDate;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String startDate) {
            this.StartDate = startDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String endDate) {
            this.EndDate = endDate;
        }

        public String getValidityDate() {
            return ValidityDate;
        }

        public void setValidityDate(String validityDate) {
            this.ValidityDate = validityDate;
        }

        public boolean isIsForever() {
            return IsForever;
        }

        public void setIsForever(boolean isForever) {
            this.IsForever = isForever;
        }
        /**
         * The public no-argument constructor leaves every string null and IsForever false, for
         * building a record through setters.
         */
        public DataBean() {
        }
        
        /**
         * Reads the twelve strings and then the flag in the same order writeToParcel writes them;
         * adding, removing or reordering a field in one method without the other shifts every
         * later value into the wrong field.
         */
        protected DataBean(Parcel in) {
            Id = in.readString();
            UserOrCompanyId = in.readString();
            UserOrCompanyName = in.readString();
            CompanyName = in.readString();
            CertifTypeCode = in.readString();
            CertifTypeName = in.readString();
            CertifCode = in.readString();
            CertifeMainImage = in.readString();
            PublishDate = in.readString();
            StartDate = in.readString();
            EndDate = in.readString();
            ValidityDate = in.readString();
            // Any nonzero byte reads as true; writeToParcel writes 1 for true and 0 for false, so
            // a record with IsForever true comes back true.
            IsForever = in.readByte() != 0;
        }
        
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and readString returns null for it, so unset fields come
            // back as null after the round trip.
            dest.writeString(Id);
            dest.writeString(UserOrCompanyId);
            dest.writeString(UserOrCompanyName);
            dest.writeString(CompanyName);
            dest.writeString(CertifTypeCode);
            dest.writeString(CertifTypeName);
            dest.writeString(CertifCode);
            dest.writeString(CertifeMainImage);
            dest.writeString(PublishDate);
            dest.writeString(StartDate);
            dest.writeString(EndDate);
            dest.writeString(ValidityDate);
            // The flag goes last, as one byte of 1 or 0, matching the readByte at the end of the
            // Parcel constructor.
            dest.writeByte((byte) (IsForever ? 1 : 0));
        }
        
        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor.
            return 0;
        }
        
        /**
         * Must be a public static field named exactly CREATOR; Android looks it up by that name to
         * rebuild records from a Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                // Delegates to the protected Parcel constructor, which reads the fields in write
                // order.
                return new DataBean(in);
            }
        
            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the given size whose slots are all null.
                return new DataBean[size];
            }
        };
    }
}
