/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.model.PatrolDateTime */
package com.jh.publicintelligentsupersion.model;

import java.util.Calendar;
import java.util.List;

/**
 * What PatrolDateTimeDialogUtil asks for. Types: "0" and "6" a date (yyyy-MM-dd) within the
 * min/max limits, "1" an entry of strList, "2" a time (HH:mm), "3" month and day (MM-dd),
 * "4" date and time (yyyy-MM-dd HH:mm), "5" year and month (yyyy-MM). A limit or default of 0
 * means unset. The flag is copied onto the answer.
 */
public class PatrolDateTime {

    private String type = "0";
    private Calendar calendar;
    private List<DataString> strList;
    private long maxChoiceTime;
    private long minChoiceTime;
    private long defaultChoiceTime;
    private String flag;

    public PatrolDateTime() {
    }

    public PatrolDateTime(String type, Calendar calendar, List<DataString> strList) {
        this.type = type;
        this.calendar = calendar;
        this.strList = strList;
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
        return strList;
    }

    public void setStrList(List<DataString> strList) {
        this.strList = strList;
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

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
