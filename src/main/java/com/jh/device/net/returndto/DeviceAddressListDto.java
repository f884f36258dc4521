/*
 * Holds a server reply made of a list of DeviceAddress entries and a message, and can travel
 * either as Serializable or through an Android Parcel. Only Message is written by writeToParcel
 * and read back by the Parcel constructor, so an instance rebuilt from a parcel has a null infos
 * list.
 */
package com.jh.device.net.returndto;

import android.os.Parcel;
import android.os.Parcelable;

import com.jh.device.model.DeviceAddress;

import java.io.Serializable;
import java.util.List;

public class DeviceAddressListDto  implements Serializable, Parcelable{

	private static final long serialVersionUID = 1L;
	private List<DeviceAddress> infos;
	private String Message;
	
	
	/**
	 * Must read fields in the same order writeToParcel writes them; currently that is Message
	 * alone.
	 */
	protected DeviceAddressListDto(Parcel in) {
		Message = in.readString();
	}

	public List<DeviceAddress> getInfos() {
		return infos;
	}
	public void setInfos(List<DeviceAddress> infos) {
		this.infos = infos;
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
	 * Android looks up this static CREATOR to rebuild instances and arrays; it delegates to the
	 * protected Parcel constructor.
	 */
	public static final Creator<DeviceAddressListDto> CREATOR = new Creator<DeviceAddressListDto>() {
		@Override
		public DeviceAddressListDto createFromParcel(Parcel in) {
			return new DeviceAddressListDto(in);
		}

		@Override
		public DeviceAddressListDto[] newArray(int size) {
			return new DeviceAddressListDto[size];
		}
	};

}
