package com.jh.precisecontrolcom.patrol.model;

/**
 * A rule of a check result: it applies when the count of items of the importance level (Operator 1: at least MinCount, 2: more than MinCount) failed.
 */
public class OptionRule {
    private String InspectOptionLevelId;
    private int Operator;
    private int MinCount;

    public String getInspectOptionLevelId() {
        return InspectOptionLevelId;
    }

    public void setInspectOptionLevelId(String inspectOptionLevelId) {
        this.InspectOptionLevelId = inspectOptionLevelId;
    }

    public int getOperator() {
        return Operator;
    }

    public void setOperator(int operator) {
        this.Operator = operator;
    }

    public int getMinCount() {
        return MinCount;
    }

    public void setMinCount(int minCount) {
        this.MinCount = minCount;
    }
}
