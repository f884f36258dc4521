/*
 * Holds a server reply made of a list of Device entries in Content and a message, usable as
 * Serializable or as a Parcelable. DeviceAddPresenter.getTypeList parses the device-type reply
 * into this class. Only Message passes through the parcel, so a copy rebuilt from one has a null
 * Content list.
 */
package com.jh.device.net.returndto;

import android.os.Parcel;
import android.os.Parcelable;

import com.jh.device.model.Device;

import java.io.Serializable;
import java.util.List;

public class DeviceTypeListDto  implements Serializable, Parcelable {

	private static final long serialVersionUID = 1L;
	private List<Device> Content;
	private String Message;
	
	
	/**
	 * Read order must match writeToParcel, which writes Message only.
	 */
	protected DeviceTypeListDto(Parcel in) {
		Message = in.readString();
	}


	public List<Device> getContent() {
		return Content;
	}


	public void setContent(List<Device> content) {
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
	public static final Creator<DeviceTypeListDto> CREATOR = new Creator<DeviceTypeListDto>() {
		@Override
		public DeviceTypeListDto createFromParcel(Parcel in) {
			return new DeviceTypeListDto(in);
		}

		@Override
		public DeviceTypeListDto[] newArray(int size) {
			return new DeviceTypeListDto[size];
		}
	};

}
