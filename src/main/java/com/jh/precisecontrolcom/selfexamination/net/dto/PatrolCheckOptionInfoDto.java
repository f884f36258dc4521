/*
 * Serializable response envelope with a success flag, message, data string, business code and two
 * permission flags, wrapping an OptionInfoList payload. The payload holds inspection and
 * processing results with their ids, two signatures, a reminder text, a JSON profile string and a
 * list of OptionClass items. It also holds configInfo nodes, each with a state and a list of
 * ConFiginfoT name/value pairs. OptionInfoList, configInfo and ConFiginfoT are inner rather than
 * static classes, so each instance is tied to an enclosing instance.
 */
package com.jh.precisecontrolcom.selfexamination.net.dto;

import com.jh.precisecontrolcom.selfexamination.model.OptionClass;

import java.io.Serializable;
import java.util.List;

public class PatrolCheckOptionInfoDto implements Serializable {

	/**
	 * Changing this value makes instances of the outer class serialized earlier fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private OptionInfoList Content;
	private String Message;
	private boolean IsSuccess;
	/**
	 * Starts as an empty string rather than null, so getData on a new instance returns a non-null
	 * value until setData(null) is called.
	 */
	private String Data = "";
	private String BusinessCode;
	private boolean HaveEnforcePriviledge = false; // 是否有门店端执法跟踪执法权限
	private boolean HaveEnforceAuthority = false; // 是否有执法权限

	public boolean isHaveEnforcePriviledge() {
		return HaveEnforcePriviledge;
	}

	public void setHaveEnforcePriviledge(boolean haveEnforcePriviledge) {
		HaveEnforcePriviledge = haveEnforcePriviledge;
	}

	public boolean isHaveEnforceAuthority() {
		return HaveEnforceAuthority;
	}

	public void setHaveEnforceAuthority(boolean haveEnforceAuthority) {
		HaveEnforceAuthority = haveEnforceAuthority;
	}

	public OptionInfoList getContent() {
		return Content;
	}

	public void setContent(OptionInfoList content) {
		Content = content;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}

	/**
	 * This accessor pair uses the property name success while the field is IsSuccess. Tools that
	 * read fields and tools that read getters therefore see different names.
	 */
	public boolean isSuccess() {
		return IsSuccess;
	}

	public void setSuccess(boolean success) {
		IsSuccess = success;
	}

	public String getData() {
		return Data;
	}

	public void setData(String data) {
		Data = data;
	}

	public String getBusinessCode() {
		return BusinessCode;
	}

	public void setBusinessCode(String businessCode) {
		BusinessCode = businessCode;
	}

	/**
	 * Inner class: creating one needs an enclosing PatrolCheckOptionInfoDto, and serializing it
	 * also writes that enclosing instance, so the outer class must stay Serializable.
	 */
	public class OptionInfoList implements Serializable {
		private List<configInfo> LinkList;
		private String SignaturePic;
		private String InspectResult;
		private String InspectResultId;
		private String ReformType;
		private String ProcessResult;
		private String ProcessResultId;
		private String EnforceSignature;
		private String StoreSignature;
		private String FriendlyReminder;
		private String InsAuthUserProfileJson;

		private List<OptionClass> InspectClassList;

		public List<configInfo> getLinkList() {
			return LinkList;
		}

		public String getSignaturePic() {
			return SignaturePic;
		}

		public void setSignaturePic(String signaturePic) {
			SignaturePic = signaturePic;
		}

		public void setLinkList(List<configInfo> linkList) {
			LinkList = linkList;
		}

		public String getInspectResult() {
			return InspectResult;
		}

		public void setInspectResult(String inspectResult) {
			InspectResult = inspectResult;
		}

		public String getInspectResultId() {
			return InspectResultId;
		}

		public void setInspectResultId(String inspectResultId) {
			InspectResultId = inspectResultId;
		}

		public String getReformType() {
			return ReformType;
		}

		public void setReformType(String reformType) {
			ReformType = reformType;
		}

		public String getProcessResult() {
			return ProcessResult;
		}

		public void setProcessResult(String processResult) {
			ProcessResult = processResult;
		}

		public String getProcessResultId() {
			return ProcessResultId;
		}

		public void setProcessResultId(String processResultId) {
			ProcessResultId = processResultId;
		}

		public String getEnforceSignature() {
			return EnforceSignature;
		}

		public void setEnforceSignature(String enforceSignature) {
			EnforceSignature = enforceSignature;
		}

		public String getStoreSignature() {
			return StoreSignature;
		}

		public void setStoreSignature(String storeSignature) {
			StoreSignature = storeSignature;
		}

		public String getFriendlyReminder() {
			return FriendlyReminder;
		}

		public void setFriendlyReminder(String friendlyReminder) {
			FriendlyReminder = friendlyReminder;
		}

		public String getInsAuthUserProfileJson() {
			return InsAuthUserProfileJson;
		}

		public void setInsAuthUserProfileJson(String insAuthUserProfileJson) {
			InsAuthUserProfileJson = insAuthUserProfileJson;
		}

		public List<OptionClass> getInspectClassList() {
			return InspectClassList;
		}

		public void setInspectClassList(List<OptionClass> inspectClassList) {
			InspectClassList = inspectClassList;
		}

		/**
		 * A single name/value pair. Being inner to OptionInfoList, it can only be constructed
		 * through an OptionInfoList instance.
		 */
		public class ConFiginfoT implements Serializable {
			/** Member Name */
			private String Name;
			/** Member Value */
			private String Value;

			public String getName() {
				return Name;
			}

			public void setName(String name) {
				Name = name;
			}

			public String getValue() {
				return Value;
			}

			public void setValue(String value) {
				Value = value;
			}
		}

		/**
		 * Declares only a three-argument constructor and no no-argument one, so code that builds
		 * it directly must supply name, state and pair list together.
		 */
		public class configInfo implements Serializable {
			private String State;

			public String getState() {
				return State;
			}

			public void setState(String state) {
				State = state;
			}

			/** Node Name */
			private String Name;
			private List<ConFiginfoT> Dic;

			/**
			 * Keeps the given list itself, so later changes to that list show through getDic.
			 */
			public configInfo(String name, String state,
							  List<ConFiginfoT> dic) {
				this.Name = name;
				this.State = state;
				this.Dic = dic;
			}

			public String getName() {
				return Name;
			}

			public void setName(String Name) {
				this.Name = Name;
			}

			public List<ConFiginfoT> getDic() {
				return Dic;
			}

			public void setDic(List<ConFiginfoT> dic) {
				Dic = dic;
			}
		}
	}
}
