/*
 * Plain data holder with one getter and setter per field and no logic; PatrolCheckTaskEvent
 * carries a list of these items. Every value from the server, even Order and Status, is kept as
 * text, and nothing is checked or converted on the way in or out.
 */
package com.jh.precisecontrolinterface.model;

import java.io.Serializable;
import java.util.List;

/**
 * A check item of an inspection form as the server sends it (Pascal-case JSON names), plus the
 * state the app keeps while the item is photographed and judged. InspectMethod "2" lets the user
 * take any number of photos, "4" marks an item that is only read, not judged.
 */
public class OptionCheck implements Serializable {
    /**
     * Fixed id, so a serialized item reads back while its fields stay compatible. Serialization
     * also needs OptionGuide and OptionStatus to be serializable whenever these lists hold
     * elements.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Identity is not tied to InspectOptionId: with no equals override, two copies with the same
     * id are still unequal.
     */
    private String InspectOptionId;
    private String InspectOptionName;
    private String Text;
    private String Remark;
    private String Picture;
    /**
     * Text, so compared as strings "10" sorts before "2"; it must be parsed before ordering
     * numerically.
     */
    private String Order;
    /**
     * Compared as text: the values noted above are the strings "2" and "4", not numbers.
     */
    private String InspectMethod;
    /**
     * Status and StatusText are two independent strings; setting one does not update the other.
     */
    private String Status;
    private String StatusText;
    private String ClassificationId;
    private String ClassificationName;
    private String LevelId;
    /**
     * OptionTaskId and OptionTaskIdList are separate fields, and neither is derived from the
     * other.
     */
    private String OptionTaskId;
    private List<String> OptionTaskIdList;
    /**
     * Starts at 0 on a new instance.
     */
    private int FiveSetType;
    /**
     * These flags all start false on a new instance, and their getters keep the field names after
     * "is", giving isIsCompleted and isIsVoicePlay.
     */
    private boolean IsCompleted;
    private boolean IsVoicePlay;
    private boolean SetNotApply;
    private boolean HadPhoto;
    private boolean Select;
    /**
     * All three lists are null until set, so callers must check before iterating.
     */
    private List<OptionGuide> InspectOptionGuideList;
    private List<OptionGuide> ComInspectOptionGuideList;
    private List<OptionStatus> InspectOptionStatusList;

    public String getInspectOptionId() {
        return InspectOptionId;
    }

    public void setInspectOptionId(String inspectOptionId) {
        this.InspectOptionId = inspectOptionId;
    }

    public String getInspectOptionName() {
        return InspectOptionName;
    }

    public void setInspectOptionName(String inspectOptionName) {
        this.InspectOptionName = inspectOptionName;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        this.Text = text;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        this.Remark = remark;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String picture) {
        this.Picture = picture;
    }

    public String getOrder() {
        return Order;
    }

    public void setOrder(String order) {
        this.Order = order;
    }

    public String getInspectMethod() {
        return InspectMethod;
    }

    public void setInspectMethod(String inspectMethod) {
        this.InspectMethod = inspectMethod;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public String getStatusText() {
        return StatusText;
    }

    public void setStatusText(String statusText) {
        this.StatusText = statusText;
    }

    public String getClassificationId() {
        return ClassificationId;
    }

    public void setClassificationId(String classificationId) {
        this.ClassificationId = classificationId;
    }

    public String getClassificationName() {
        return ClassificationName;
    }

    public void setClassificationName(String classificationName) {
        this.ClassificationName = classificationName;
    }

    public String getLevelId() {
        return LevelId;
    }

    public void setLevelId(String levelId) {
        this.LevelId = levelId;
    }

    public String getOptionTaskId() {
        return OptionTaskId;
    }

    public void setOptionTaskId(String optionTaskId) {
        this.OptionTaskId = optionTaskId;
    }

    public List<String> getOptionTaskIdList() {
        return OptionTaskIdList;
    }

    public void setOptionTaskIdList(List<String> optionTaskIdList) {
        this.OptionTaskIdList = optionTaskIdList;
    }

    public int getFiveSetType() {
        return FiveSetType;
    }

    public void setFiveSetType(int fiveSetType) {
        this.FiveSetType = fiveSetType;
    }

    public boolean isIsCompleted() {
        return IsCompleted;
    }

    public void setIsCompleted(boolean isCompleted) {
        this.IsCompleted = isCompleted;
    }

    public boolean isIsVoicePlay() {
        return IsVoicePlay;
    }

    public void setIsVoicePlay(boolean isVoicePlay) {
        this.IsVoicePlay = isVoicePlay;
    }

    public boolean isSetNotApply() {
        return SetNotApply;
    }

    public void setSetNotApply(boolean setNotApply) {
        this.SetNotApply = setNotApply;
    }

    public boolean isHadPhoto() {
        return HadPhoto;
    }

    /**
     * Stored apart from Picture; setting a picture does not set this flag.
     */
    public void setHadPhoto(boolean hadPhoto) {
        this.HadPhoto = hadPhoto;
    }

    public boolean isSelect() {
        return Select;
    }

    public void setSelect(boolean select) {
        this.Select = select;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this item.
     */
    public List<OptionGuide> getInspectOptionGuideList() {
        return InspectOptionGuideList;
    }

    public void setInspectOptionGuideList(List<OptionGuide> inspectOptionGuideList) {
        this.InspectOptionGuideList = inspectOptionGuideList;
    }

    public List<OptionGuide> getComInspectOptionGuideList() {
        return ComInspectOptionGuideList;
    }

    public void setComInspectOptionGuideList(List<OptionGuide> comInspectOptionGuideList) {
        this.ComInspectOptionGuideList = comInspectOptionGuideList;
    }

    public List<OptionStatus> getInspectOptionStatusList() {
        return InspectOptionStatusList;
    }

    public void setInspectOptionStatusList(List<OptionStatus> inspectOptionStatusList) {
        this.InspectOptionStatusList = inspectOptionStatusList;
    }
}
