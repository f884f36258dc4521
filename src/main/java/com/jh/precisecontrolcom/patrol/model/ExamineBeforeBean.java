/*
 * Holds store, task, classification and subtask identifiers, a store name, a detail type and three
 * flags, and lets them be passed through an Android Parcel. writeToParcel writes the fields in one
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. The two methods must stay in step, because a Parcel carries no field names. Booleans are
 * sent as single bytes.
 */
package com.jh.precisecontrolcom.patrol.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamineBeforeBean implements Parcelable {
    /**
     * Android uses this static CREATOR to rebuild instances, and arrays of them, from a Parcel, so
     * it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<ExamineBeforeBean> CREATOR = new Parcelable.Creator<ExamineBeforeBean>() {
        public ExamineBeforeBean createFromParcel(Parcel source) {
            return new ExamineBeforeBean(source);
        }

        public ExamineBeforeBean[] newArray(int size) {
            return new ExamineBeforeBean[size];
        }
    };
    private String storeId;
    private String taskDate;
    private String classificationId;
    private String subTaskId;
    private int DetailType;
    private boolean isManager;
    private boolean isUpdate;
    private String newSubTaskId;
    private boolean isReorganize;
    private String storeName;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTaskDate() {
        return taskDate;
    }

    public void setTaskDate(String taskDate) {
        this.taskDate = taskDate;
    }

    public String getClassificationId() {
        return classificationId;
    }

    public void setClassificationId(String classificationId) {
        this.classificationId = classificationId;
    }

    public String getSubTaskId() {
        return subTaskId;
    }

    public void setSubTaskId(String subTaskId) {
        this.subTaskId = subTaskId;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: four strings, an int, two
     * flag bytes, a string, a flag byte, then storeName. Adding or moving a field in only one of
     * the two methods shifts every later read onto the wrong value.
     */
    protected ExamineBeforeBean(Parcel in) {
        this.storeId = in.readString();
        this.taskDate = in.readString();
        this.classificationId = in.readString();
        this.subTaskId = in.readString();
        this.DetailType = in.readInt();
        // Any nonzero byte reads as true, so the 1 written for true comes back as true and the 0
        // written for false comes back as false.
        this.isManager = in.readByte() != 0;
        this.isUpdate = in.readByte() != 0;
        this.newSubTaskId = in.readString();
        this.isReorganize = in.readByte() != 0;
        this.storeName = in.readString();
    }

    public int getDetailType() {
        return DetailType;
    }

    public boolean isManager() {
        return isManager;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public String getNewSubTaskId() {
        return newSubTaskId;
    }

    public void setNewSubTaskId(String newSubTaskId) {
        this.newSubTaskId = newSubTaskId;
    }

    public void setDetailType(int detailType) {
        DetailType = detailType;
    }

    public boolean isReorganize() {
        return isReorganize;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setReorganize(boolean reorganize) {
        isReorganize = reorganize;
    }

    /**
     * Builds an instance by hand. Its strings start as null, DetailType as 0 and the three flags
     * as false.
     */
    public ExamineBeforeBean() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.storeId);
        dest.writeString(this.taskDate);
        dest.writeString(this.classificationId);
        dest.writeString(this.subTaskId);
        dest.writeInt(this.DetailType);
        dest.writeByte(this.isManager ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUpdate ? (byte) 1 : (byte) 0);
        dest.writeString(this.newSubTaskId);
        // Uses a different cast from the two flags above but writes the same values, 1 for true
        // and 0 for false, which match the readByte check in the constructor.
        dest.writeByte((byte) (isReorganize ? 1 : 0));
        dest.writeString(this.storeName);
    }
}
