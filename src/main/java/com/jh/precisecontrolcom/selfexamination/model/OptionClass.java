/*
 * Holds one section of an inspection form, as serialized data: its id, its name, a completion flag
 * and its check items in one of two lists. The list that is filled depends on the kind of form.
 * Nothing here copies items from one list to the other.
 */
package com.jh.precisecontrolcom.selfexamination.model;

import com.jh.precisecontrolinterface.model.OptionCheck;

import java.io.Serializable;
import java.util.List;

/**
 * One class (section) of an inspection form with its check items. Patrol forms send the items as
 * InspectOptionList, self-inspection forms as ComInspectOptionList.
 */
public class OptionClass implements Serializable {
    /**
     * A fixed version id for Java serialization, so serialized objects read back as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The fields use capitalised names while the accessors use the usual camel case, so any
     * mapping by field name depends on these exact spellings.
     */
    private String ClassificationId;
    private String ClassificationName;
    private boolean IsCompleted;
    /**
     * Holds the items of patrol forms; readers of self-inspection forms must use
     * ComInspectOptionList instead.
     */
    private List<OptionCheck> InspectOptionList;
    private List<OptionCheck> ComInspectOptionList;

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

    /**
     * Because the field is named IsCompleted, the getter takes the doubled name isIsCompleted.
     */
    public boolean isIsCompleted() {
        return IsCompleted;
    }

    public void setIsCompleted(boolean isCompleted) {
        this.IsCompleted = isCompleted;
    }

    public List<OptionCheck> getInspectOptionList() {
        return InspectOptionList;
    }

    public void setInspectOptionList(List<OptionCheck> inspectOptionList) {
        this.InspectOptionList = inspectOptionList;
    }

    public List<OptionCheck> getComInspectOptionList() {
        return ComInspectOptionList;
    }

    public void setComInspectOptionList(List<OptionCheck> comInspectOptionList) {
        this.ComInspectOptionList = comInspectOptionList;
    }
}
