/*
 * Holds a patrol task's date choice: a date type code that defaults to "0", a Calendar, a list of
 * DataString entries, and three long choice times for max, min and default. The three-argument
 * constructor sets only type, calendar and the list. The three times stay 0 until their setters
 * are called.
 */
package com.jh.device.model;

import java.util.Calendar;
import com.jh.publicintelligentsupersion.model.DataString;
import java.util.List;

public class PatrolDateTime {
	/**
	 * The "0" default survives only with the no-argument constructor. The three-argument
	 * constructor overwrites it, even when passed null.
	 */
	private String type="0";// 任务日期类型
	private Calendar calendar;
	private List<DataString> StrList;
	/**
	 * Choice times that are never set stay 0, so callers must set them before relying on them.
	 */
	private long maxChoiceTime;
	private long minChoiceTime;
	private long defaultChoiceTime;

	public PatrolDateTime(String type, Calendar calendar,
                          List<DataString> strList) {
		super();
		this.type = type;
		this.calendar = calendar;
		StrList = strList;
	}
	public PatrolDateTime() {
		super();
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public Calendar getCalendar() {
		return calendar;
	}
	public void setCalendar(Calendar calendar) {
		this.calendar = calendar;
	}
	public List<DataString> getStrList() {
		return StrList;
	}
	public void setStrList(List<DataString> strList) {
		StrList = strList;
	}
	public long getMaxChoiceTime() {
		return maxChoiceTime;
	}
	public void setMaxChoiceTime(long maxChoiceTime) {
		this.maxChoiceTime = maxChoiceTime;
	}
	public long getMinChoiceTime() {
		return minChoiceTime;
	}
	public void setMinChoiceTime(long minChoiceTime) {
		this.minChoiceTime = minChoiceTime;
	}
	public long getDefaultChoiceTime() {
		return defaultChoiceTime;
	}
	public void setDefaultChoiceTime(long defaultChoiceTime) {
		this.defaultChoiceTime = defaultChoiceTime;
	}

}
