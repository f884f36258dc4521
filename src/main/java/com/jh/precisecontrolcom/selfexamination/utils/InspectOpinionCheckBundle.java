/*
 * Mutable holder that carries the current positions and options of one inspection check item
 * between screens: store id, check/guide/class positions, tag, origin code, edit flag, photo type
 * and attached check objects. Two constructors fill different, overlapping subsets of fields, and
 * every field can also be set through its setter. A field that a constructor does not set keeps
 * its Java default: 0, false or null.
 */
package com.jh.precisecontrolcom.selfexamination.utils;

import com.jh.precisecontrolinterface.model.OptionCheck;
import com.jh.precisecontrolinterface.model.RefreshCheckImg;

public class InspectOpinionCheckBundle {
    /**
     * No constructor sets this; it is 0 until setTagPosition is called.
     */
    private int tagPosition;
    /**
     * Starts as an empty string only for the no-argument constructor; both other constructors
     * overwrite it with the given value, which may be null.
     */
    private String storeId = "";
    private int nowOptionCheckPosition;
    private int nowOptionGuidePosition;
    private int nowOptionClassPosition;
    public int getNowOptionClassPosition() {
        return nowOptionClassPosition;
    }

    public void setNowOptionClassPosition(int nowOptionClassPosition) {
        this.nowOptionClassPosition = nowOptionClassPosition;
    }

    private String tag;
    private int comeFrom;
    private boolean isModify;
    /**
     * optionCheck and refreshImg are only ever set through setters and stay null until then.
     */
    private OptionCheck optionCheck;
    private RefreshCheckImg refreshImg;

    public RefreshCheckImg getRefreshImg() {
        return refreshImg;
    }

    public void setRefreshImg(RefreshCheckImg refreshImg) {
        this.refreshImg = refreshImg;
    }

    private int photoType;
    public InspectOpinionCheckBundle(){

    }


    /**
     * Sets the class position but leaves tag null and comeFrom and photoType at 0.
     */
    public InspectOpinionCheckBundle(String storeId, int nowOptionCheckPosition
            , int nowOptionGuidePosition, int nowOptionClassPosition,boolean isModify){
        this.storeId = storeId;
        this.nowOptionCheckPosition = nowOptionCheckPosition;
        this.nowOptionGuidePosition = nowOptionGuidePosition;
        this.nowOptionClassPosition = nowOptionClassPosition;
        this.isModify = isModify;
    }

    /**
     * Sets tag, comeFrom and photoType but leaves nowOptionClassPosition at 0, the opposite subset
     * from the constructor above.
     */
    public InspectOpinionCheckBundle(String storeId, int nowOptionCheckPosition
            , int nowOptionGuidePosition,String tag, int comeFrom,boolean isModify,int photoType){
        this.storeId = storeId;
        this.nowOptionCheckPosition = nowOptionCheckPosition;
        this.nowOptionGuidePosition = nowOptionGuidePosition;
        this.tag = tag;
        this.comeFrom = comeFrom;
        this.isModify = isModify;
        this.photoType = photoType;
    }

    public int getPhotoType() {
        return photoType;
    }

    public void setPhotoType(int photoType) {
        this.photoType = photoType;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getNowOptionCheckPosition() {
        return nowOptionCheckPosition;
    }

    public void setNowOptionCheckPosition(int nowOptionCheckPosition) {
        this.nowOptionCheckPosition = nowOptionCheckPosition;
    }

    public int getNowOptionGuidePosition() {
        return nowOptionGuidePosition;
    }

    public void setNowOptionGuidePosition(int nowOptionGuidePosition) {
        this.nowOptionGuidePosition = nowOptionGuidePosition;
    }


    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public boolean isModify() {
        return isModify;
    }

    /**
     * The getter/setter pair isModify/setModify exposes the flag as the bean property "modify".
     */
    public void setModify(boolean modify) {
        isModify = modify;
    }


    public int getTagPosition() {
        return tagPosition;
    }

    public void setTagPosition(int tagPosition) {
        this.tagPosition = tagPosition;
    }

    public OptionCheck getOptionCheck() {
        return optionCheck;
    }

    public void setOptionCheck(OptionCheck optionCheck) {
        this.optionCheck = optionCheck;
    }

}
