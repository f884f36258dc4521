/*
 * Carries a store list response: Content holds the store entries, and Data and Message are plain
 * strings returned with them. Each store entry is a RestStoreList whose values can be read either
 * through its public fields or through getters and setters on the same fields.
 */
package com.jh.precisecontrolcom.patrol.net.returnDto;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class PatrolStoreListReturnDto implements Serializable, Parcelable {
	/**
	 * Fixed at 1L so Java serialization treats objects of this class as one version while the
	 * field layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	private List<RestStoreList> Content;
	private String Data;
	private String Message;

	public List<RestStoreList> getContent() {
		return Content;
	}

	public void setContent(List<RestStoreList> content) {
		Content = content;
	}

	public String getData() {
		return Data;
	}

	public void setData(String data) {
		Data = data;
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
		
	}
	
	/**
	 * RestStoreList is a non-static inner class, so each instance keeps a reference to an
	 * enclosing PatrolStoreListReturnDto and can only be created through one. Java serialization
	 * of an entry also writes that enclosing object.
	 */
	public class RestStoreList implements Serializable {
		/**
		 * These fields are public, so code can read and write them directly or through the getters
		 * below; both reach the same value.
		 */
		public String Address;
		public String Id;
		public String LicenceCode;
		public String LicenseExpire;
		public String Name;
		public String StoreStatus;
		public String Community;
		public String InspectStatus;
		public String EntityTypeCode;
		public String StoreUrl;
		private String StoreSecTypeId;
		private String StoreViewPath;//门店展示路径
		public String getStoreViewPath() {
			return StoreViewPath;
		}
		public void setStoreViewPath(String storeViewPath) {
			StoreViewPath = storeViewPath;
		}
		public String getStoreSecTypeId() {
			return StoreSecTypeId;
		}
		public void setStoreSecTypeId(String storeSecTypeId) {
			StoreSecTypeId = storeSecTypeId;
		}
		public String getEntityTypeCode() {
			return EntityTypeCode;
		}
		public void setEntityTypeCode(String entityTypeCode) {
			EntityTypeCode = entityTypeCode;
		}
		public String getInspectStatus() {
			return InspectStatus;
		}
		public void setInspectStatus(String inspectStatus) {
			InspectStatus = inspectStatus;
		}
		public String getId() {
			return Id;
		}
		public void setId(String id) {
			Id = id;
		}
		public String getName() {
			return Name;
		}
		public void setName(String name) {
			Name = name;
		}
		public String getAddress() {
			return Address;
		}
		public void setAddress(String address) {
			Address = address;
		}
		public String getLicenceCode() {
			return LicenceCode;
		}
		public void setLicenceCode(String licenceCode) {
			LicenceCode = licenceCode;
		}
		public String getLicenseExpire() {
			return LicenseExpire;
		}
		public void setLicenseExpire(String licenseExpire) {
			LicenseExpire = licenseExpire;
		}
		public String getStoreStatus() {
			return StoreStatus;
		}
		public void setStoreStatus(String storeStatus) {
			StoreStatus = storeStatus;
		}
		public String getCommunity() {
			return Community;
		}
		public void setCommunity(String community) {
			Community = community;
		}
		public String getStoreUrl() {
			return StoreUrl;
		}
		public void setStoreUrl(String storeUrl) {
			StoreUrl = storeUrl;
		}
		
	}
}
