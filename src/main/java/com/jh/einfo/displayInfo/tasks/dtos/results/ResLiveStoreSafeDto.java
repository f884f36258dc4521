/*
 * Holds a store safety statement result: status fields plus a module type, name, title and a list
 * of image strings. Like the report result, it stands alone without BaseDto and exposes
 * getIsSuccess. The image list is stored and returned by reference, so it is null until set and
 * any change a caller makes to it shows through.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

import java.util.List;

/**
 * 门店安全声明
 */
public class ResLiveStoreSafeDto {
	private String Code;
	private boolean IsSuccess;
	private String Message;
	private List<String> ImagList;
	private String ModuleType;
	private String Name;
	private String Title;

	public void setCode(String Code) {
		this.Code = Code;
	}

	public String getCode() {
		return this.Code;
	}

	public void setIsSuccess(boolean IsSuccess) {
		this.IsSuccess = IsSuccess;
	}

	public boolean getIsSuccess() {
		return this.IsSuccess;
	}

	public void setMessage(String Message) {
		this.Message = Message;
	}

	public String getMessage() {
		return this.Message;
	}

	public void setImagList(List<String> ImagList) {
		this.ImagList = ImagList;
	}

	public List<String> getImagList() {
		return this.ImagList;
	}

	public void setModuleType(String ModuleType) {
		this.ModuleType = ModuleType;
	}

	public String getModuleType() {
		return this.ModuleType;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public String getName() {
		return this.Name;
	}

	public void setTitle(String Title) {
		this.Title = Title;
	}

	public String getTitle() {
		return this.Title;
	}

}
