/*
 * Callbacks for the viewing screen: the loaded detail, one failure path shared by every request
 * and taking an error text, and three replies, each typed ReformDto, for update, re-issue and
 * reminder.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize.government.show;

import com.jh.precisecontrolcom.selfexamination.net.dto.ReformDto;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailResponse;

/**
 * The government's view of a rectification sheet (ReorganizeGovernmentShowPresenter's view).
 */
public interface ReorganizeGovernmentShowView {
    void reformDetailSuccess(ReformDetailResponse response);

    void reformDetailFail(String error);

    void updateReformedSuccess(ReformDto obj);

    void reformTableSuccess(ReformDto obj);

    void sendReformMessageSuccess(ReformDto obj);
}
