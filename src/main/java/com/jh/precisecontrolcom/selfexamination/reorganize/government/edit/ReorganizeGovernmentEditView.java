/*
 * Callbacks that report back to the editing screen: a patrol result's detail, one failure path
 * taking an error text, and the reply to issuing a sheet.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize.government.edit;

import com.jh.precisecontrolcom.selfexamination.net.dto.ReformDto;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailResponse;

/**
 * The government's editing of a rectification sheet (ReorganizeGovernmentEditPresenter's view).
 */
public interface ReorganizeGovernmentEditView {
    void patrolResultDetailSuccess(ReformDetailResponse response);

    void reformDetailFail(String error);

    void reformTableSuccess(ReformDto obj);
}
