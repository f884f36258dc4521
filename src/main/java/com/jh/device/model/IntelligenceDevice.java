/*
 * Represents one intelligent device: its current value, state and prompts, upper and lower
 * threshold operators and limits, placement and type ids, and a list of work-time entries.
 * Implementing Parcelable lets it be passed between Android components. writeToParcel writes the
 * fields in one fixed order, and the Parcel constructor, reached through CREATOR, reads them back
 * in exactly that order. Those two sequences must stay in step whenever a field is added or moved.
 * Every scalar field is a String, including MaxValue and MinValue, so any comparison needs parsing
 * by the caller.
 */
package com.jh.device.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IntelligenceDevice implements Parcelable {

	private String DeviceValue;
	private String Id;
	private String LegendPic;
	private String Name;
	private String State;
	private String Unit;
	private String AbnormalPrompt;
	private String Cordon;
	private String DeviceType;
	private String DeviceTypeName;
	private String NormalPrompt;
	private String Pic;
	private String Place;
	private String StateName;
	private String StoreId;

	/**
	 * These threshold accessors sit above the fields they use, which are declared further down.
	 * Java allows a method body to use a field declared later in the class.
	 */
	public String getMaxOperator() {
		return MaxOperator;
	}

	public void setMaxOperator(String maxOperator) {
		MaxOperator = maxOperator;
	}

	public String getMaxValue() {
		return MaxValue;
	}

	public void setMaxValue(String maxValue) {
		MaxValue = maxValue;
	}

	public String getMinOperator() {
		return MinOperator;
	}

	public void setMinOperator(String minOperator) {
		MinOperator = minOperator;
	}

	public String getMinValue() {
		return MinValue;
	}

	public void setMinValue(String minValue) {
		MinValue = minValue;
	}

	public String getPlaceId() {
		return PlaceId;
	}

	public void setPlaceId(String placeId) {
		PlaceId = placeId;
	}

	/**
	 * Holds an operator and limit pair for the upper threshold and another for the lower one. All
	 * four are kept as raw strings.
	 */
	private String MaxOperator;
	private String MaxValue;
	private String MinOperator;
	private String MinValue;
	private String PlaceId;
	private String LegendName;
	private String SN;
	private String ChildDeviceTypeId;
	private String DeviceTypeId;
	/**
	 * This is the only field that is not a String. It is parceled as a typed list of DeviceTemp,
	 * which requires DeviceTemp to be Parcelable and to expose a CREATOR.
	 */
	private List<DeviceTemp> listWork;

	/**
	 * This no-argument constructor lets code or a parser build an empty instance in which every
	 * field starts as null.
	 */
	public IntelligenceDevice() {
	}

	/**
	 * Reads the fields in the order writeToParcel wrote them. Adding, removing or reordering a
	 * field in only one of the two methods shifts every later value into the wrong field. For
	 * example, if SN were written before LegendName but read after it, each field would receive
	 * the other's value.
	 */
	protected IntelligenceDevice(Parcel in) {
		DeviceValue = in.readString();
		Id = in.readString();
		LegendPic = in.readString();
		Name = in.readString();
		State = in.readString();
		Unit = in.readString();
		AbnormalPrompt = in.readString();
		Cordon = in.readString();
		DeviceType = in.readString();
		DeviceTypeName = in.readString();
		NormalPrompt = in.readString();
		Pic = in.readString();
		Place = in.readString();
		StateName = in.readString();
		StoreId = in.readString();
		MaxOperator = in.readString();
		MaxValue = in.readString();
		MinOperator = in.readString();
		MinValue = in.readString();
		PlaceId = in.readString();
		LegendName = in.readString();
		SN = in.readString();
		ChildDeviceTypeId = in.readString();
		DeviceTypeId = in.readString();
		// If a null list was written, createTypedArrayList returns null, so listWork comes back as
		// null rather than as an empty list.
		listWork = in.createTypedArrayList(DeviceTemp.CREATOR);
	}

	public String getDeviceTypeId() {
		return DeviceTypeId;
	}

	public void setDeviceTypeId(String deviceTypeId) {
		DeviceTypeId = deviceTypeId;
	}

	public String getChildDeviceTypeId() {
		return ChildDeviceTypeId;
	}

	public void setChildDeviceTypeId(String childDeviceTypeId) {
		ChildDeviceTypeId = childDeviceTypeId;
	}

	/**
	 * Parcelable requires this static field. Android uses it to rebuild instances from a Parcel
	 * and to allocate arrays of them.
	 */
	public static final Creator<IntelligenceDevice> CREATOR = new Creator<IntelligenceDevice>() {
		@Override
		public IntelligenceDevice createFromParcel(Parcel in) {
			return new IntelligenceDevice(in);
		}

		@Override
		public IntelligenceDevice[] newArray(int size) {
			return new IntelligenceDevice[size];
		}
	};

	public String getSN() {
		return SN;
	}

	public void setSN(String SN) {
		this.SN = SN;
	}

	public String getLegendName() {
		return LegendName;
	}

	public void setLegendName(String legendName) {
		LegendName = legendName;
	}

	public String getDeviceValue() {
		return DeviceValue;
	}

	public void setDeviceValue(String deviceValue) {
		DeviceValue = deviceValue;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getLegendPic() {
		return LegendPic;
	}

	public void setLegendPic(String legendPic) {
		LegendPic = legendPic;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getState() {
		return State;
	}

	public void setState(String state) {
		State = state;
	}

	public String getUnit() {
		return Unit;
	}

	public void setUnit(String unit) {
		Unit = unit;
	}

	public String getAbnormalPrompt() {
		return AbnormalPrompt;
	}

	public void setAbnormalPrompt(String abnormalPrompt) {
		AbnormalPrompt = abnormalPrompt;
	}

	public String getCordon() {
		return Cordon;
	}

	public void setCordon(String cordon) {
		Cordon = cordon;
	}

	public String getDeviceType() {
		return DeviceType;
	}

	public void setDeviceType(String deviceType) {
		DeviceType = deviceType;
	}

	public String getDeviceTypeName() {
		return DeviceTypeName;
	}

	public void setDeviceTypeName(String deviceTypeName) {
		DeviceTypeName = deviceTypeName;
	}

	public String getNormalPrompt() {
		return NormalPrompt;
	}

	public void setNormalPrompt(String normalPrompt) {
		NormalPrompt = normalPrompt;
	}

	public String getPic() {
		return Pic;
	}

	public void setPic(String pic) {
		Pic = pic;
	}

	public String getPlace() {
		return Place;
	}

	public void setPlace(String place) {
		Place = place;
	}

	public String getStateName() {
		return StateName;
	}

	public void setStateName(String stateName) {
		StateName = stateName;
	}

	public String getStoreId() {
		return StoreId;
	}

	public void setStoreId(String storeId) {
		StoreId = storeId;
	}

	public List<DeviceTemp> getListWork() {
		return listWork;
	}

	public void setListWork(List<DeviceTemp> listWork) {
		this.listWork = listWork;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no special content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(DeviceValue);
		dest.writeString(Id);
		dest.writeString(LegendPic);
		dest.writeString(Name);
		dest.writeString(State);
		dest.writeString(Unit);
		dest.writeString(AbnormalPrompt);
		dest.writeString(Cordon);
		dest.writeString(DeviceType);
		dest.writeString(DeviceTypeName);
		dest.writeString(NormalPrompt);
		dest.writeString(Pic);
		dest.writeString(Place);
		dest.writeString(StateName);
		dest.writeString(StoreId);
		dest.writeString(MaxOperator);
		dest.writeString(MaxValue);
		dest.writeString(MinOperator);
		dest.writeString(MinValue);
		dest.writeString(PlaceId);
		dest.writeString(LegendName);
		dest.writeString(SN);
		dest.writeString(ChildDeviceTypeId);
		dest.writeString(DeviceTypeId);
		// This is written last to match the last read in the constructor. writeTypedList also
		// accepts a null list.
		dest.writeTypedList(listWork);
	}
}
