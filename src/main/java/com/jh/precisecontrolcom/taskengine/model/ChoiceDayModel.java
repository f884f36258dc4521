/*
 * Groups a choice type with week and month lists of ChoiceDay items and carries them through a
 * Parcel.
 */
package com.jh.precisecontrolcom.taskengine.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class ChoiceDayModel implements Parcelable {
    /**
     * Defaults to "1". The getter also returns "1" when this is null or empty, so callers never
     * get an empty type.
     */
    private String choiceType="1";
    private List<ChoiceDay> weekList ;
    private List<ChoiceDay> monthList ;
    public ChoiceDayModel() {
    }

    public String getChoiceType() {
        return TextUtils.isEmpty(choiceType)?"1":choiceType;
    }

    public void setChoiceType(String choiceType) {
        this.choiceType = choiceType;
    }

    public List<ChoiceDay> getWeekList() {
        return weekList;
    }

    public void setWeekList(List<ChoiceDay> weekList) {
        this.weekList = weekList;
    }

    public List<ChoiceDay> getMonthList() {
        return monthList;
    }

    public void setMonthList(List<ChoiceDay> monthList) {
        this.monthList = monthList;
    }

    /**
     * Reads choiceType, then the week list, then the month list, the same order writeToParcel
     * uses. Both lists are rebuilt with ChoiceDay.CREATOR.
     */
    protected ChoiceDayModel(Parcel in) {
        choiceType = in.readString();
        weekList = in.createTypedArrayList(ChoiceDay.CREATOR);
        monthList = in.createTypedArrayList(ChoiceDay.CREATOR);
    }

    public static final Creator<ChoiceDayModel> CREATOR = new Creator<ChoiceDayModel>() {
        @Override
        public ChoiceDayModel createFromParcel(Parcel in) {
            return new ChoiceDayModel(in);
        }

        @Override
        public ChoiceDayModel[] newArray(int size) {
            return new ChoiceDayModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw field rather than getChoiceType, so a null or empty type stays so after a
        // round trip and only the getter turns it into "1".
        dest.writeString(choiceType);
        dest.writeTypedList(weekList);
        dest.writeTypedList(monthList);
    }
}
