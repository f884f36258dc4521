/*
 * Writes its name and then its image list into a Parcel, and the Parcel constructor reads them
 * back in that same order. Keeping the two sides in the same order is what lets instances cross
 * screens intact.
 */
package com.jh.live.tasks.dtos.results;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一类资质证书及其图片（在界面间以Parcelable传递）
 */
public class CertificateListDto implements Parcelable {

    private String Name;
    private List<String> ImgList;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public List<String> getImgList() {
        return ImgList;
    }

    public void setImgList(List<String> ImgList) {
        this.ImgList = ImgList;
    }

    public CertificateListDto() {
    }

    protected CertificateListDto(Parcel in) {
        Name = in.readString();
        // Must stay after the name read, matching the write order in writeToParcel; swapping
        // either side would misread the Parcel.
        ImgList = in.createStringArrayList();
    }

    /**
     * Android rebuilds Parcelable objects through a public static field with exactly this name.
     */
    public static final Creator<CertificateListDto> CREATOR = new Creator<CertificateListDto>() {
        @Override
        public CertificateListDto createFromParcel(Parcel in) {
            return new CertificateListDto(in);
        }

        @Override
        public CertificateListDto[] newArray(int size) {
            return new CertificateListDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        // A null image list is written as an empty one, so after a round trip ImgList is an empty
        // list, never null.
        dest.writeStringList(ImgList == null ? new ArrayList<String>() : ImgList);
    }
}
