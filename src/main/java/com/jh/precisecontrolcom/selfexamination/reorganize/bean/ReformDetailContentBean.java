/*
 * Holds one reform record as the detail screen receives it: store, reform text, start and end
 * times, examiner, source, state and the list of option beans to fix. ReorganizeBusinessActivity
 * puts it first in its adapter list. It copies ReformSource into its handleType and parses
 * ReformState as an integer. It reads the option list when a photo result arrives for one option.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize.bean;

import java.util.List;

public class ReformDetailContentBean{

    private String StoreId;
    private String StoreName;
    private String ReformText;
    private String ReformStartTime;
    private String ReformEndTime;
    private String ExamineUserName;
    private String ExamineUserId;
    private String Id;
    private String SourceId;
    /**
     * Boxed Boolean, so it stays null until set, unlike the primitive fields.
     */
    private Boolean IsInspected;
    /**
     * Becomes the activity's handleType once the detail loads; values 3 and 4 enable the patrol
     * checklist entry there.
     */
    private int ReformSource;
    /**
     * Kept as text, but the activity parses it with Integer.valueOf, so it must hold a decimal
     * integer; null or "2a" throws NumberFormatException.
     */
    private String ReformState;

    /**
     * Null until set; the activity checks for null before indexing it by checkPosition.
     */
    private List<ReformDetailOptionListBean> OptionList;
    private boolean isCheck = true; // 是否为被检查人

    /**
     * Starts true, and the activity sets it true again when the record's state equals
     * ReorganizeControlUtil.STATEPUBLISHAGAIN.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }

    public String getReformText() {
        return ReformText;
    }

    public void setReformText(String ReformText) {
        this.ReformText = ReformText;
    }

    public String getReformStartTime() {
        return ReformStartTime;
    }

    public void setReformStartTime(String ReformStartTime) {
        this.ReformStartTime = ReformStartTime;
    }

    public String getReformEndTime() {
        return ReformEndTime;
    }

    public void setReformEndTime(String ReformEndTime) {
        this.ReformEndTime = ReformEndTime;
    }

    public String getExamineUserName() {
        return ExamineUserName;
    }

    public void setExamineUserName(String ExamineUserName) {
        this.ExamineUserName = ExamineUserName;
    }

    public String getExamineUserId() {
        return ExamineUserId;
    }

    public void setExamineUserId(String ExamineUserId) {
        this.ExamineUserId = ExamineUserId;
    }

    public List<ReformDetailOptionListBean> getOptionList() {
        return OptionList;
    }

    public void setOptionList(List<ReformDetailOptionListBean> OptionList) {
        this.OptionList = OptionList;
    }

    public String getSourceId() {
        return SourceId;
    }

    public void setSourceId(String sourceId) {
        SourceId = sourceId;
    }

    public String getReformState() {
        return ReformState;
    }

    public void setReformState(String reformState) {
        ReformState = reformState;
    }

    /**
     * Returns null when IsInspected was never set, so unboxing the result into a boolean would
     * throw.
     */
    public Boolean getInspected() {
        return IsInspected;
    }

    public void setInspected(Boolean inspected) {
        IsInspected = inspected;
    }

    public int getReformSource() {
        return ReformSource;
    }

    public void setReformSource(int reformSource) {
        ReformSource = reformSource;
    }
}
