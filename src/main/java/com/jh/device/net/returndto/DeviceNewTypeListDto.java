/*
 * Holds a server reply made of a list of DeviceType entries in Content and a message, usable as
 * Serializable or as a Parcelable. DeviceAddPresenter.getTypeNewList parses the device-type reply
 * into this class. Only Message passes through the parcel, so a copy rebuilt from one has a null
 * Content list.
 */
package com.jh.device.net.returndto;

import android.os.Parcel;
import android.os.Parcelable;

import com.jh.device.model.DeviceType;

import java.io.Serializable;
import java.util.List;

public class DeviceNewTypeListDto  implements Serializable, Parcelable {

	private static final long serialVersionUID = 1L;
	private List<DeviceType> Content;
	private String Message;
	
	
	/**
	 * Read order must match writeToParcel, which writes Message only.
	 */
	protected DeviceNewTypeListDto(Parcel in) {
		Message = in.readString();
	}

	public List<DeviceType> getContent() {
		return Content;
	}
	public void setContent(List<DeviceType> content) {
		Content = content;
	}
	public String getMessage() {
		return Message;
	}
	public void setMessage(String message) {
		Message = message;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(Message);
	}
	/**
	 * Static CREATOR required by Android to rebuild instances from a parcel.
	 */
	public static final Creator<DeviceNewTypeListDto> CREATOR = new Creator<DeviceNewTypeListDto>() {
		@Override
		public DeviceNewTypeListDto createFromParcel(Parcel in) {
			return new DeviceNewTypeListDto(in);
		}

		@Override
		public DeviceNewTypeListDto[] newArray(int size) {
			return new DeviceNewTypeListDto[size];
		}
	};

}
