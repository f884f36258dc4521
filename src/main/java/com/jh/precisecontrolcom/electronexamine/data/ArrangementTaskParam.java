package com.jh.precisecontrolcom.electronexamine.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Where a patrol task is arranged from: Source (1 a self-inspection reform, 2 an enforcement
 * re-check, 0 the plain arrangement), the id of that record and the check items the new task
 * must look at.
 */
public class ArrangementTaskParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private int Source;
    private String SourceId;
    private ArrayList<String> InspectOptionIds;

    public int getSource() {
        return Source;
    }

    public void setSource(int source) {
        this.Source = source;
    }

    public String getSourceId() {
        return SourceId;
    }

    public void setSourceId(String sourceId) {
        this.SourceId = sourceId;
    }

    public ArrayList<String> getInspectOptionIds() {
        return InspectOptionIds;
    }

    public void setInspectOptionIds(ArrayList<String> inspectOptionIds) {
        this.InspectOptionIds = inspectOptionIds;
    }
}
