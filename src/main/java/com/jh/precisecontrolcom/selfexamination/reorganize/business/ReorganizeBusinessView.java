package com.jh.precisecontrolcom.selfexamination.reorganize.business;

import com.jh.precisecontrolcom.patrol.model.res.ResExamineInspect;
import com.jh.precisecontrolcom.selfexamination.net.dto.ReformDto;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailContentBean;

/**
 * The store's side of a rectification sheet (ReorganizeBusinessPresenter's view).
 */
public interface ReorganizeBusinessView {
    void reformDetailSuccess(ReformDetailContentBean response);

    void reformDetailFail(String msg);

    void requestInspectOptionDetailInfSuccess(ResExamineInspect obj);

    /** The store's rectification was submitted. */
    void onCommitSuccess(ReformDto obj);
}
