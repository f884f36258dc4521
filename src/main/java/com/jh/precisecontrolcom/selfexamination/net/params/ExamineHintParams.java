/*
 * Carries the single check-item id whose explanation is requested.
 */
package com.jh.precisecontrolcom.selfexamination.net.params;

/**
 * The explanation of one check item.
 */
public class ExamineHintParams {
    /**
     * Null until setInspectOptionId is called.
     */
    private String InspectOptionId;

    public String getInspectOptionId() {
        return InspectOptionId;
    }

    public void setInspectOptionId(String inspectOptionId) {
        this.InspectOptionId = inspectOptionId;
    }
}
