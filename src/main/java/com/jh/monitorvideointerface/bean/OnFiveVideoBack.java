package com.jh.monitorvideointerface.bean;

/**
 * Result of the capture screen started with MonitorVideoInterface.startRecodeVideo:
 * setOnFiveVideoBack hands back what was taken and uploaded; setBottomRightBack tells that the
 * user pressed the button in the bottom-right corner instead.
 */
public interface OnFiveVideoBack {
    void setOnFiveVideoBack(FiveVideoReturnParam param);

    default void setBottomRightBack() {
    }
}
