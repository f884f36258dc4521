/*
 * Receives the results of the rectification sheet screen's requests: sheet detail, submission,
 * save, edit, check item detail, reminder message and patrol result detail. Only the two detail
 * loads have a failure callback.
 */
package com.jh.precisecontrolcom.selfexamination.interfaces;

import com.jh.precisecontrolcom.patrol.model.res.ResExamineInspect;
import com.jh.precisecontrolcom.selfexamination.model.res.ResSendRefromMessage;
import com.jh.precisecontrolcom.selfexamination.net.dto.EditReformDto;
import com.jh.precisecontrolcom.selfexamination.net.dto.ReformDetaillDto;
import com.jh.precisecontrolcom.selfexamination.net.dto.ReformDto;

/**
 * The rectification sheet screen (ReorganizeControlPresenter's view).
 */
public interface ReformDetailView {
    void reformDetailSuccess(ReformDetaillDto obj);

    void reformDetailFail(String error);

    /** The store's rectification was submitted. */
    void updateReformedSuccess(ReformDto obj);

    /** A new or re-edited sheet was saved. */
    void reformTableSuccess(ReformDto obj);

    void EditReformSuccess(EditReformDto obj);

    void requestInspectOptionDetailInfSuccess(ResExamineInspect obj);

    void sendReformMessageSuccess(ResSendRefromMessage obj);

    /**
     * Patrol result detail arrives in the same DTO as a sheet's detail.
     */
    void patrolResultDetailSuccess(ReformDetaillDto obj);

    void patrolResultDetailFail(String error);
}
