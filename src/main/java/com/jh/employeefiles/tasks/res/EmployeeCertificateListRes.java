/*
 * Holds a page of employee certificate records with a status code, success flag, message and total
 * count. Each DataBean record is Parcelable: writeToParcel writes its eleven String fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. That shared order is what lets a record cross a Parcel intact. The outer response itself
 * is not Parcelable.
 */
package com.jh.employeefiles.tasks.res;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EmployeeCertificateListRes {

    private String Code;
    private boolean IsSuccess;
    private String Message;
    private Object Content;
    /**
     * TotalCount is an int kept apart from Data, so nothing forces it to equal Data.size(). It
     * reads 0 until set.
     */
    private int TotalCount;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public Object getContent() {
        return Content;
    }

    public void setContent(Object Content) {
        this.Content = Content;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Parcelable {

        private String Id;
        private String SubTime;
        private String Picture;
        private String CertificateType;
        private String IssueDate;
        private String CertificateCode;
        private String AppId;
        private String UserId;
        private String SubId;
        private String CertificateTypeId;
        private String UserName;

        /**
         * CREATOR is the public static field Android looks up to rebuild DataBean objects from a
         * Parcel, so renaming it or making it non-static stops records from being unparceled.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getSubTime() {
            return SubTime;
        }

        public void setSubTime(String SubTime) {
            this.SubTime = SubTime;
        }

        public String getPicture() {
            return Picture;
        }

        public void setPicture(String Picture) {
            this.Picture = Picture;
        }

        public String getCertificateType() {
            return CertificateType;
        }

        public void setCertificateType(String CertificateType) {
            this.CertificateType = CertificateType;
        }

        public String getIssueDate() {
            return IssueDate;
        }

        public void setIssueDate(String IssueDate) {
            this.IssueDate = IssueDate;
        }

        public String getCertificateCode() {
            return CertificateCode;
        }

        public void setCertificateCode(String CertificateCode) {
            this.CertificateCode = CertificateCode;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String AppId) {
            this.AppId = AppId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getSubId() {
            return SubId;
        }

        public void setSubId(String SubId) {
            this.SubId = SubId;
        }

        public String getCertificateTypeId() {
            return CertificateTypeId;
        }

        public void setCertificateTypeId(String CertificateTypeId) {
            this.CertificateTypeId = CertificateTypeId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        /**
         * Returns 0 because the record holds only Strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields are written in alphabetical order by name, not in declaration order, and flags is
         * ignored. A new field must be written here and read in the Parcel constructor at the same
         * position, or every later field lands in the wrong slot. For example, writing UserName
         * before AppId without changing the reader would put the user name into AppId.
         * Parcel.writeString accepts null, and readString gives it back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.AppId);
            dest.writeString(this.CertificateCode);
            dest.writeString(this.CertificateType);
            dest.writeString(this.CertificateTypeId);
            dest.writeString(this.Id);
            dest.writeString(this.IssueDate);
            dest.writeString(this.Picture);
            dest.writeString(this.SubId);
            dest.writeString(this.SubTime);
            dest.writeString(this.UserId);
            dest.writeString(this.UserName);
        }

        /**
         * The no-argument constructor leaves every field null. It has to be declared because
         * adding the Parcel constructor removes Java's implicit default constructor.
         */
        public DataBean() {
        }

        /**
         * Reads the eleven Strings in exactly the order writeToParcel wrote them. Because it is
         * protected, code outside the package and subclasses rebuilds records through CREATOR.
         */
        protected DataBean(Parcel in) {
            this.AppId = in.readString();
            this.CertificateCode = in.readString();
            this.CertificateType = in.readString();
            this.CertificateTypeId = in.readString();
            this.Id = in.readString();
            this.IssueDate = in.readString();
            this.Picture = in.readString();
            this.SubId = in.readString();
            this.SubTime = in.readString();
            this.UserId = in.readString();
            this.UserName = in.readString();
        }
    }
}
