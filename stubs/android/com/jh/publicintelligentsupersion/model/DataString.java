/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.model.DataString */
package com.jh.publicintelligentsupersion.model;

/**
 * One entry of a picker: an id, the text shown, and the flag of the request it answers.
 */
public class DataString {

    private String id;
    private String str;
    private String flag;

    public DataString() {
    }

    public DataString(String id, String str) {
        this.id = id;
        this.str = str;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /** Start of a chosen time range ("HH:mm"), for a range picker. */
    private String startTime;
    /** End of a chosen time range ("HH:mm"), for a range picker. */
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        return str;
    }
}
