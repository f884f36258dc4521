package com.jh.precisecontrolcom.selfexamination.model;

/**
 * Posted when a rectification sheet of the given type was saved or changed, so that the lists
 * showing such sheets reload (refresh).
 */
public class SelfExamineImgEvent {
    private boolean refresh;
    private int reorganizeType;

    public SelfExamineImgEvent(boolean refresh, int reorganizeType) {
        this.refresh = refresh;
        this.reorganizeType = reorganizeType;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public int getReorganizeType() {
        return reorganizeType;
    }
}
