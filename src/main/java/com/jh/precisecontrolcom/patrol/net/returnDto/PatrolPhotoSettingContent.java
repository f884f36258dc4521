/*
 * Holds one app's photo settings as three integer switches (InspectItem, PatrolList, Enforce),
 * each paired with a description string and read and written through plain getters and setters;
 * the public static ints name the values 1 and 2 for those switches.
 */
package com.jh.precisecontrolcom.patrol.net.returnDto;

public class PatrolPhotoSettingContent {

	/**
	 * Each pair uses 1 and 2 for its two states, so the same number means something different
	 * depending on which switch field it is compared with.
	 */
	public  static int FOURCAMERA=1;
	public  static int ALLFIVECAMERA=2;
	public  static int PATROLLISTFIVEOPEN=1;
	public  static int PATROLLISTFIVECLOSE=2;
	public  static int ENFORCEFIVEOPEN=1;
	public  static int ENFORCEFIVECLOSE=2;
	
	private String AppId;
	private int InspectItem;
	private String InspectItemDesc;
	private int PatrolList;
	private String PatrolListDesc;
	private int Enforce;
	private String EnforceDesc;
	public String getAppId() {
		return AppId;
	}
	public void setAppId(String appId) {
		AppId = appId;
	}
	public int getInspectItem() {
		return InspectItem;
	}
	public void setInspectItem(int inspectItem) {
		InspectItem = inspectItem;
	}
	public String getInspectItemDesc() {
		return InspectItemDesc;
	}
	public void setInspectItemDesc(String inspectItemDesc) {
		InspectItemDesc = inspectItemDesc;
	}
	public int getPatrolList() {
		return PatrolList;
	}
	public void setPatrolList(int patrolList) {
		PatrolList = patrolList;
	}
	public String getPatrolListDesc() {
		return PatrolListDesc;
	}
	public void setPatrolListDesc(String patrolListDesc) {
		PatrolListDesc = patrolListDesc;
	}
	public int getEnforce() {
		return Enforce;
	}
	public void setEnforce(int enforce) {
		Enforce = enforce;
	}
	public String getEnforceDesc() {
		return EnforceDesc;
	}
	public void setEnforceDesc(String enforceDesc) {
		EnforceDesc = enforceDesc;
	}
	
	
}
