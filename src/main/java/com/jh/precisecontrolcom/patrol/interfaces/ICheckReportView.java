package com.jh.precisecontrolcom.patrol.interfaces;

import com.jh.precisecontrolcom.patrol.model.CheckReportInfo;

/**
 * The inspection notice screen: the notice's base data, a saved notice, the share address.
 */
public interface ICheckReportView {
    void loadReportSuccess(CheckReportInfo result);

    void loadReportInfoSuccess(CheckReportInfo result);

    void loadReportFailed(String message);

    void submitReportSuccess(String message);

    void loadShareSuccess(String id);

    void loadReportContent(String content);

    void loadShareUrl();
}
