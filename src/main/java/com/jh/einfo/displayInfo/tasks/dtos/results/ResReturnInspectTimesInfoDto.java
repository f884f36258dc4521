/*
 * Carries an inspection-count result: a message plus a Content object that pairs a completion rate
 * with a list of items, each holding a time count and a name.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

import java.io.Serializable;
import java.util.List;

/**
 * 返回巡检次数信息
 */
public class ResReturnInspectTimesInfoDto implements Serializable  {

	private static final long serialVersionUID = 1L;
	
	private ReturnInspectTimes Content;
	
	private String Message;

	public ReturnInspectTimes getContent() {
		return Content;
	}

	public void setContent(ReturnInspectTimes content) {
		Content = content;
	}
	
	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}

	/**
	 * 返回巡检次数信息
	 */
	public class ReturnInspectTimes implements Serializable {
		
		/**
		 * Fields are public and also have accessors, so writes through either path change the same
		 * value; the rate is a String, not a number.
		 */
		public String CompleteRate;
		
		public List<InspectResultItem> InspectInfos;

		public String getCompleteRate() {
			return CompleteRate;
		}

		public void setCompleteRate(String completeRate) {
			CompleteRate = completeRate;
		}

		public List<InspectResultItem> getInspectInfos() {
			return InspectInfos;
		}

		public void setInspectInfos(List<InspectResultItem> inspectInfos) {
			InspectInfos = inspectInfos;
		}
		
	}
	
	/**
	 * Like ReturnInspectTimes, this is a non-static inner class, so each instance needs an
	 * enclosing ResReturnInspectTimesInfoDto, and serializing it also serializes that enclosing
	 * object.
	 */
	public class InspectResultItem implements Serializable {
		
		public InspectResultItem(String times, String name) {
			super();
			Times = times;
			Name = name;
		}
		
		public InspectResultItem() {
			super();
		}
		
		public String Times;
		
		public String Name;

		public String getTimes() {
			return Times;
		}

		public void setTimes(String times) {
			Times = times;
		}

		public String getName() {
			return Name;
		}

		public void setName(String name) {
			Name = name;
		}
		
	}
	
	
}
