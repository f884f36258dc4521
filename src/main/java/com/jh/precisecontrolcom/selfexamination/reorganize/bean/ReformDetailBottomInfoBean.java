package com.jh.precisecontrolcom.selfexamination.reorganize.bean;

import com.jh.precisecontrolcom.selfexamination.reorganize.business.ReorganizeControlTimeUtil;

/**
 * The last row of a rectification sheet's list: its start and end time and the auditor. Start and
 * end are kept as parts too; once the end was chosen by the user (updateEndTime) the sheet's end
 * time follows the end parts.
 */
public class ReformDetailBottomInfoBean extends ReformDetailContentBean {
    private int startYear;
    private int startMonth;
    private int startDay;
    private int startHours;
    private int startMinute;
    private int endYear;
    private int endMonth;
    private int endDay;
    private String showStartTime;
    private String showEndTime;
    private int reorganizeState;
    private boolean updateEndTime;

    public int getStartYear() {
        return startYear;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public int getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
    }

    public int getStartDay() {
        return startDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public int getStartHours() {
        return startHours;
    }

    public void setStartHours(int startHours) {
        this.startHours = startHours;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndYear() {
        return endYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public int getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(int endMonth) {
        this.endMonth = endMonth;
    }

    public int getEndDay() {
        return endDay;
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    public String getShowStartTime() {
        return showStartTime;
    }

    public void setShowStartTime(String showStartTime) {
        this.showStartTime = showStartTime;
    }

    /** The end shown: the text set, else the end parts as "yyyy年MM月dd日". */
    public String getShowEndTime() {
        if (showEndTime != null && !updateEndTime) {
            return showEndTime;
        }
        if (endYear == 0) {
            return showEndTime;
        }
        return ReorganizeControlTimeUtil.splitTime(endYear) + "年" + ReorganizeControlTimeUtil.splitTime(endMonth) + "月"
                + ReorganizeControlTimeUtil.splitTime(endDay) + "日";
    }

    public void setShowEndTime(String showEndTime) {
        this.showEndTime = showEndTime;
    }

    /** The end sent: after the user chose one, the end parts as "yyyy MM dd". */
    @Override
    public String getReformEndTime() {
        if (updateEndTime && endYear != 0) {
            return ReorganizeControlTimeUtil.splitTime(endYear) + " " + ReorganizeControlTimeUtil.splitTime(endMonth) + " "
                    + ReorganizeControlTimeUtil.splitTime(endDay);
        }
        return super.getReformEndTime();
    }

    public int getReorganizeState() {
        return reorganizeState;
    }

    public void setReorganizeState(int reorganizeState) {
        this.reorganizeState = reorganizeState;
    }

    public boolean isUpdateEndTime() {
        return updateEndTime;
    }

    public void setUpdateEndTime(boolean updateEndTime) {
        this.updateEndTime = updateEndTime;
    }
}
