/*
 * Stores the store-selection filter: form level, area code, level and name, chosen form ids, store
 * number and two page flags. It can be written to and read from a Parcel in one fixed field order.
 * secondFormIds is not part of that order, so an instance rebuilt from a Parcel has it null.
 */
package com.jh.precisecontrolcom.taskengine.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.List;

public class ChoiceStoreCondition implements Parcelable {
    private String formLevel;
    private String areaCode;
    private String areaLevel;
    private String areaName;
    private String showFormName;//选中的表单名称展示
    private String formId;//一级表单Id
    /**
     * A HashSet, so each id appears at most once; it stays null until setSecondFormIds is called.
     */
    private HashSet<String> secondFormIds;//二级表单Id
    /**
     * Null until set; carried through a Parcel with writeStringList and createStringArrayList.
     */
    private List<String> copyFormIds;//需要复制，抄送的的二级表单Id
    private String storeNum;
    private boolean isSendPage;//是否是发送页面
    private boolean isCheckAll=false;//二级全选


    /**
     * Leaves every String and collection null and both flags false.
     */
    public ChoiceStoreCondition() {
    }
    /**
     * Order must mirror writeToParcel: formLevel, areaCode, areaLevel, areaName, showFormName,
     * formId, copyFormIds, storeNum, isSendPage, isCheckAll. Reading in a different order would
     * put values into the wrong fields or misread the list.
     */
    protected ChoiceStoreCondition(Parcel in) {
        formLevel = in.readString();
        areaCode = in.readString();
        areaLevel = in.readString();
        areaName = in.readString();
        showFormName = in.readString();
        formId = in.readString();
        copyFormIds = in.createStringArrayList();
        storeNum = in.readString();
        isSendPage = in.readByte() != 0;
        isCheckAll = in.readByte() != 0;
    }
    /**
     * Sets only isSendPage; every other field keeps its default.
     */
    public ChoiceStoreCondition(boolean isSendPage) {
        this.isSendPage=isSendPage;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaLevel() {
        return areaLevel;
    }

    public void setAreaLevel(String areaLevel) {
        this.areaLevel = areaLevel;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getShowFormName() {
        return showFormName;
    }

    public void setShowFormName(String showFormName) {
        this.showFormName = showFormName;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    /**
     * Returns the held set itself, so a caller's changes to it affect this object.
     */
    public HashSet<String> getSecondFormIds() {
        return secondFormIds;
    }

    public void setSecondFormIds(HashSet<String> secondFormIds) {
        this.secondFormIds = secondFormIds;
    }

    public List<String> getCopyFormIds() {
        return copyFormIds;
    }

    public void setCopyFormIds(List<String> copyFormIds) {
        this.copyFormIds = copyFormIds;
    }

    public String getFormLevel() {
        return formLevel;
    }

    public void setFormLevel(String formLevel) {
        this.formLevel = formLevel;
    }

    public String getStoreNum() {
        return storeNum;
    }

    public void setStoreNum(String storeNum) {
        this.storeNum = storeNum;
    }

    public boolean isSendPage() {
        return isSendPage;
    }

    public void setSendPage(boolean sendPage) {
        isSendPage = sendPage;
    }

    public boolean isCheckAll() {
        return isCheckAll;
    }

    public void setCheckAll(boolean checkAll) {
        isCheckAll = checkAll;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean is written as byte 1 or 0 and read back as true for any non-zero byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(formLevel);
        dest.writeString(areaCode);
        dest.writeString(areaLevel);
        dest.writeString(areaName);
        dest.writeString(showFormName);
        dest.writeString(formId);
        dest.writeStringList(copyFormIds);
        dest.writeString(storeNum);
        dest.writeByte((byte) (isSendPage ? 1 : 0));
        dest.writeByte((byte) (isCheckAll?1:0));
    }
    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<ChoiceStoreCondition> CREATOR = new Creator<ChoiceStoreCondition>() {
        @Override
        public ChoiceStoreCondition createFromParcel(Parcel in) {
            return new ChoiceStoreCondition(in);
        }

        @Override
        public ChoiceStoreCondition[] newArray(int size) {
            return new ChoiceStoreCondition[size];
        }
    };

}
