/*
 * Immutable record of one chosen rectification sheet: the constructor sets all four strings once,
 * and the class offers only getters.
 */
package com.jh.precisecontrolcom.selfexamination.model;

/**
 * The time span, auditor and id of a rectification sheet chosen in a list.
 */
public class ReorganizeData {
    private String reformStartTime;
    private String reformEndTime;
    private String examineUserName;
    private String id;

    /**
     * Arguments go in the order start time, end time, auditor name, id, and none of them is
     * checked for null.
     */
    public ReorganizeData(String reformStartTime, String reformEndTime, String examineUserName, String id) {
        this.reformStartTime = reformStartTime;
        this.reformEndTime = reformEndTime;
        this.examineUserName = examineUserName;
        this.id = id;
    }

    public String getReformStartTime() {
        return reformStartTime;
    }

    public String getReformEndTime() {
        return reformEndTime;
    }

    public String getExamineUserName() {
        return examineUserName;
    }

    public String getId() {
        return id;
    }
}
