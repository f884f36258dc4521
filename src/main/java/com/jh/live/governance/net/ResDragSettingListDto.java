/*
 * Wraps a service reply: a success flag, code, detail, message and total count around one
 * DragSetting payload. DragSetting holds points earned and deducted, a remark, and a list of
 * Violations, and can be parcelled together with that list as a typed list. The outer wrapper is
 * neither Parcelable nor Serializable; only the payload is.
 */
package com.jh.live.governance.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.jh.live.governance.model.Violations;

import java.io.Serializable;
import java.util.List;

public class ResDragSettingListDto {

    private boolean IsSuccess;
    private String Code;
    private String Detail;
    private DragSetting   Content;
    private String Message;
    private int Total;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }


    /**
     * isIsSuccess and setIsSuccess read and write the same IsSuccess field as isSuccess and
     * setSuccess, so either pair gives the same result.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String Detail) {
        this.Detail = Detail;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public DragSetting getContent() {
        return Content;
    }

    public void setContent(DragSetting content) {
        Content = content;
    }

    /**
     * Static nested class, so a DragSetting needs no enclosing ResDragSettingListDto instance,
     * including those built by createFromParcel.
     */
    public static class DragSetting implements Parcelable, Serializable {

        // Static field, as the Parcelable protocol requires
        public static final Creator<DragSetting> CREATOR = new Creator<DragSetting>() {
            @Override
            public DragSetting createFromParcel(Parcel in) {
                return new DragSetting(in);
            }

            @Override
            public DragSetting[] newArray(int size) {
                return new DragSetting[size];
            }
        };

        /**
         * The only constructor is protected and reads from a Parcel, so new DragSetting is only
         * possible from this package or a subclass, and always needs a Parcel.
         */
        private String EarnIntegral;
        private String DeductedIntegral;
        private String IntegralRemark;
        private List<Violations> AttrList;

        /**
         * Order must match writeToParcel: three strings, then the list read with
         * Violations.CREATOR into a fresh ArrayList; a list written as null comes back as null.
         */
        protected DragSetting(Parcel in) {
            EarnIntegral = in.readString();
            DeductedIntegral = in.readString();
            IntegralRemark = in.readString();
            AttrList = in.createTypedArrayList(Violations.CREATOR);
        }

        public String getEarnIntegral() {
            return EarnIntegral;
        }

        public void setEarnIntegral(String EarnIntegral) {
            this.EarnIntegral = EarnIntegral;
        }

        public String getDeductedIntegral() {
            return DeductedIntegral;
        }

        public void setDeductedIntegral(String DeductedIntegral) {
            this.DeductedIntegral = DeductedIntegral;
        }

        public String getIntegralRemark() {
            return IntegralRemark;
        }

        public void setIntegralRemark(String IntegralRemark) {
            this.IntegralRemark = IntegralRemark;
        }

        public List<Violations> getAttrList() {
            return AttrList;
        }

        public void setAttrList(List<Violations> AttrList) {
            // The list is stored by reference, not copied.
            this.AttrList = AttrList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(EarnIntegral);
            dest.writeString(DeductedIntegral);
            dest.writeString(IntegralRemark);
            // Each Violations element goes through its own writeToParcel, so its checked flag is
            // dropped in the round trip.
            dest.writeTypedList(AttrList);
        }

    }
}
