/*
 * Holds one store-level label and its child labels, each carrying public isSelected and isAll
 * flags that start false.
 */
package com.jh.intelligentcommunicate.model;

import java.util.List;

public class ChooseThreeModel {
	private String labelId;//门店级别id
	private String labelName;//门店级别名称 
	/**
	 * The field type and the nested class share the name labelSubList; the nested class is static,
	 * so entries can be created without an outer ChooseThreeModel.
	 */
	private List<labelSubList> labelSubList;//下级标签列表
	public boolean isSelected;
	public boolean isAll=false;
	
	public void setLabelId(String labelId){
		this.labelId = labelId;
	}
	
	public String getLabelId(){
		return labelId;
	}
	
	public void setLabelName(String labelName){
		this.labelName = labelName;
	}
	
	public String getLabelName(){
		return labelName;
	}
	
	public void setLabelSubList(List<labelSubList> labelSubList){
		this.labelSubList = labelSubList;
	}
	
	public List<labelSubList> getLabelSubList(){
		return labelSubList;
	}

	public static class labelSubList{
		private String labelId;        //Id
		private String labelName;        //名称
		public boolean isSelected;
		public boolean isAll=false;
		
		/**
		 * The LabelSub getters and setters read and write the plain labelId and labelName fields.
		 */
		public String getLabelSubId(){
			return labelId;
		}
		
		public void setLabelSubId(String labelId){
			this.labelId = labelId;
		}
		
		public String getLabelSubName(){
			return labelName;
		}
		
		public void setLabelSubName(String labelName){
			this.labelName = labelName;
		}
	}
}
