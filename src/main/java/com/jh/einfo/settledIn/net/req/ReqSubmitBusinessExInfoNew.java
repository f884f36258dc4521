/*
 * Holds the values for one business-info submission on top of BaseDto: string ids, a logo string,
 * boolean flags, a list of selected scope ids and a list of Scope entries. No constructor is
 * declared, so string and list fields start as null and the boolean flags start as false. Each
 * getter returns the last value set, and list getters return the stored list itself rather than a
 * copy.
 */
package com.jh.einfo.settledIn.net.req;

import com.jh.einfo.settledIn.net.BaseDto;

import java.util.List;

public class ReqSubmitBusinessExInfoNew extends BaseDto{
	private String CertifeState;

	public String getCertifeState() {
		return CertifeState;
	}
	public void setCertifeState(String certifeState) {
		CertifeState = certifeState;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	/**
	 * The setter's parameter is also named appId, so this.appId is what makes the assignment reach
	 * this field.
	 */
	private String appId;
	private String FromGroupId;
	private String UserId;
	private String OperateTypeId;
	private String Id;
	private List<Scope> ScopeList;
	private String CooperlayOutId; 	// 企业一级ID

	public String getCooperlayOutId() {
		return CooperlayOutId;
	}
	public void setCooperlayOutId(String cooperlayOutId) {
		CooperlayOutId = cooperlayOutId;
	}
	public String getLogo() {
		return Logo;
	}
	public void setLogo(String logo) {
		Logo = logo;
	}
	private String Logo;
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}

	/**
	 * The boolean flags in this class are primitives, so an unset flag reads as false and cannot
	 * be told apart from one explicitly set to false.
	 */
	private boolean IsMedicalEnsure;
	public boolean getIsMedicalEnsure() {
		return IsMedicalEnsure;
	}
	public void setIsMedicalEnsure(boolean isMedicalEnsure) {
		IsMedicalEnsure = isMedicalEnsure;
	}

	public boolean isHeadquarters() {
		return IsHeadquarters;
	}

	public void setIsHeadquarters(boolean isHeadquarters) {
		IsHeadquarters = isHeadquarters;
	}

	public String getHeadquartersEntityName() {
		return HeadquartersEntityName;
	}

	public void setHeadquartersEntityName(String headquartersEntityName) {
		HeadquartersEntityName = headquartersEntityName;
	}

	private boolean IsHeadquarters;
	private String HeadquartersEntityName;
	public List<String> getScopeIds() {
		return ScopeIds;
	}
	public void setScopeIds(List<String> scopeIds) {
		ScopeIds = scopeIds;
	}

	/**
	 * ScopeIds and ScopeList are filled independently. Setting one never rebuilds or checks the
	 * other, so callers must keep them in agreement.
	 */
	private List<String> ScopeIds;

	public String getFromGroupId() {
		return FromGroupId;
	}
	public void setFromGroupId(String fromGroupId) {
		FromGroupId = fromGroupId;
	}
	public String getUserId() {
		return UserId;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	public String getOperateTypeId() {
		return OperateTypeId;
	}
	public void setOperateTypeId(String operateTypeId) {
		OperateTypeId = operateTypeId;
	}

	public String getModuleId() {
		return ModuleId;
	}
	public void setModuleId(String moduleId) {
		ModuleId = moduleId;
	}
	private String ModuleId;

	/**
	 * 经营项目列表
	 */
	public List<Scope> getScopeList() {
		// Returns the stored reference, so changes the caller makes through the returned list also
		// affect this object.
		return ScopeList;
	}
	public void setScopeList(List<Scope> scopeList) {
		ScopeList = scopeList;
	}

	/**
	 * 经营项目
	 */
	public class Scope {
		public String getId() {
			return Id;
		}
		public void setId(String id) {
			Id = id;
		}
		public boolean isSelected() {
			return IsSelected;
		}
		public void setSelected(boolean isSelected) {
			IsSelected = isSelected;
		}
		public String getName() {
			return Name;
		}
		public void setName(String name) {
			Name = name;
		}
		private String Id;           // 经营项目id
		/**
		 * Defaults to false until setSelected is called.
		 */
		private boolean IsSelected;  // 是否选中
		private String Name;  	 	 // 经营项目名称

	}

	/**
	 * IsChain, IsHeadquarters, HeadquartersEntityId and HeadquartersEntityName are set
	 * independently. Nothing here ties a headquarters id or name to either flag.
	 */
	private boolean IsChain;	// 是否是连锁企业
	private String HeadquartersEntityId;

	public boolean isChain() {
		return IsChain;
	}

	public void setChain(boolean chain) {
		IsChain = chain;
	}

	public String getHeadquartersEntityId() {
		return HeadquartersEntityId;
	}

	public void setHeadquartersEntityId(String headquartersEntityId) {
		HeadquartersEntityId = headquartersEntityId;
	}
}
